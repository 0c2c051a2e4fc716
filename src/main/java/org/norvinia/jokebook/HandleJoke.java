/*
 * Loads jokes on demand from XML resources split by id range, keeping only one range's parsed map
 * in a static field. A lookup reuses the loaded map when it holds the id; otherwise it reparses
 * the file that covers that id, replacing the previous map.
 */
package org.norvinia.jokebook;

import java.io.InputStream;
import java.util.HashMap;

public class HandleJoke {

	/**
	 * Starts as null and holds the jokes of one file at a time.
	 */
	private static HashMap<Integer, JokeInfo> mJokeList = null;

	public static JokeInfo getJokeInfoWithID(int jokeID) {
		JokeInfo joke = null;

		// 检测xml文件是否已经解析
		if (mJokeList == null) {
			// When the first load fails, the lookup returns null.
			if (getJokeListWithID(jokeID) < 0) {
				return joke;
			}
		}

		// 已经有解析好的笑话列表，检查是否需要更新
		if (mJokeList.get(jokeID) != null){
			joke = mJokeList.get(jokeID);
		}else if (getJokeListWithID(jokeID)>=0) {			// 更新该ID所在的Xml的笑话列表
			joke = mJokeList.get(jokeID);
		}

		return joke;
	}

	/**
	 * Returns 0 on success and -1 when parsing throws. The old map is dropped first, so a failed
	 * parse leaves mJokeList null. For example, id 2400 selects "xml/02300-02550.xml", and ids
	 * 19000 to 19577 use the 19000-20000 file.
	 */
	public static int getJokeListWithID(int jokeId) {
		int stateInt = 0;

		// 不为空时则释放
		if (mJokeList != null) {
			mJokeList.clear();
			mJokeList = null;
		}

		// 1. 检测jokeId所在的xml文件
		String xmlFile = "";
		if (jokeId < 1000) {
			xmlFile = "xml/00000-01000.xml";
		} else if (jokeId < 2000) {
			xmlFile = "xml/01000-02000.xml";
		} else if (jokeId < 2300) {
			xmlFile = "xml/02000-02300.xml";
		} else if (jokeId < 2550) {
			xmlFile = "xml/02300-02550.xml";
		} else if (jokeId < 2750) {
			xmlFile = "xml/02550-02750.xml";
		} else if (jokeId < 3000) {
			xmlFile = "xml/02750-03000.xml";
		} else if (jokeId < 4000) {
			xmlFile = "xml/03000-04000.xml";
		} else if (jokeId < 5000) {
			xmlFile = "xml/04000-05000.xml";
		} else if (jokeId < 6000) {
			xmlFile = "xml/05000-06000.xml";
		} else if (jokeId < 7000) {
			xmlFile = "xml/06000-07000.xml";
		} else if (jokeId < 8000) {
			xmlFile = "xml/07000-08000.xml";
		} else if (jokeId < 9000) {
			xmlFile = "xml/08000-09000.xml";
		} else if (jokeId < 10000) {
			xmlFile = "xml/09000-10000.xml";
		} else if (jokeId < 11000) {
			xmlFile = "xml/10000-11000.xml";
		} else if (jokeId < 12000) {
			xmlFile = "xml/11000-12000.xml";
		} else if (jokeId < 13000) {
			xmlFile = "xml/12000-13000.xml";
		} else if (jokeId < 14000) {
			xmlFile = "xml/13000-14000.xml";
		} else if (jokeId < 15000) {
			xmlFile = "xml/14000-15000.xml";
		} else if (jokeId < 16000) {
			xmlFile = "xml/15000-16000.xml";
		} else if (jokeId < 17000) {
			xmlFile = "xml/16000-17000.xml";
		} else if (jokeId < 18000) {
			xmlFile = "xml/17000-18000.xml";
		} else if (jokeId < 18500) {
			xmlFile = "xml/18000-18500.xml";
		} else if (jokeId < 19000) {
			xmlFile = "xml/18500-19000.xml";
		} else if (jokeId < 19578) {
			xmlFile = "xml/19000-20000.xml";
		}

		// 2. 加载找到的xml文件并解码读到内存中
		InputStream is = MainActivity.class.getClassLoader().getResourceAsStream(xmlFile);
		PullParseService parseService = new PullParseService();
		try {
			mJokeList = parseService.getJokes(is);
		} catch (Exception e) {
			e.printStackTrace();
			stateInt = -1;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return stateInt;
	}
}
