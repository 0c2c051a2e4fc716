/*
 * Checks that every joke parsed from the 24 bundled xml resource files can be found again through
 * HandleJoke.getJokeInfoWithID, with the same text.
 */
package org.norvinia.jokebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandleJokeTest {

	@Test
	public void everyShippedJokeIsFoundByItsId() throws Exception {
		// Opens the xml resource folder as a directory, which works only while test resources sit
		// unpacked on disk.
		File dir = new File(HandleJoke.class.getClassLoader().getResource("xml").toURI());
		assertEquals(24, dir.list().length);
		for (String name : dir.list()) {
			for (JokeInfo joke : new PullParseService().getJokes(new FileInputStream(new File(dir, name))).values()) {
				JokeInfo found = HandleJoke.getJokeInfoWithID(joke.getJokeID());
				assertNotNull(name + " " + joke.getJokeID(), found);
				assertEquals(joke.getJokeText(), found.getJokeText());
			}
		}
	}
}
