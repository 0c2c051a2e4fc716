/*
 * Holds one joke's numeric id, title and text as a mutable bean; until set, the id is 0 and the
 * title and text are null.
 */
package org.norvinia.jokebook;

/**
 * 一条笑话
 * 
 */
public class JokeInfo {

	/**
	 * HandleJoke.getJokeInfoWithID looks jokes up by this value.
	 */
	private int jokeID = 0;
	private String jokeTitle = null;
	private String jokeText = null;

	public int getJokeID() {
		return jokeID;
	}

	public void setJokeID(int jokeID) {
		this.jokeID = jokeID;
	}

	public String getJokeTitle() {
		return jokeTitle;
	}

	public void setJokeTitle(String jokeTitle) {
		this.jokeTitle = jokeTitle;
	}

	public String getJokeText() {
		return jokeText;
	}

	public void setJokeText(String jokeText) {
		this.jokeText = jokeText;
	}
}
