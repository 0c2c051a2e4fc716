/*
 * Parses a joke XML stream into a map from id to JokeInfo using pull-parser events. A joke start
 * tag creates an object, the id, title and text children fill it through nextText, and the joke
 * end tag stores it under its id.
 */
package org.norvinia.jokebook;

import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class PullParseService {

	public HashMap<Integer, JokeInfo> getJokes(InputStream is) throws Exception {

		HashMap<Integer, JokeInfo> mJokeList = null;
		JokeInfo mJokeInfo = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType(); // 产生第一个事件
		while (eventType != XmlPullParser.END_DOCUMENT) {// 只要不是文档结束事件

			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 文档开始事件,可以进行数据初始化处理
				// The map is created only on the START_DOCUMENT event, which the parser reports
				// first.
				mJokeList = new HashMap<Integer, JokeInfo>();
				break;
			
			case XmlPullParser.START_TAG: // 开始元素事件
				if ("joke".equals(parser.getName())){
					mJokeInfo = new JokeInfo();
				}
				
				// id, title or text tags outside a joke element are ignored because mJokeInfo is
				// null there.
				if (mJokeInfo != null) {
					if ("id".equals(parser.getName())){
						// A non-numeric id throws NumberFormatException to the caller, which
						// HandleJoke turns into a -1 result.
						mJokeInfo.setJokeID(Integer.parseInt(parser.nextText()));
					}else if ("title".equals(parser.getName())) {
                		mJokeInfo.setJokeTitle(parser.nextText());
                	}else if ("text".equals(parser.getName())) {
                		mJokeInfo.setJokeText(parser.nextText());
                	}
				}
                
                break;
				
			case XmlPullParser.END_TAG: // 结束元素事件
				if ("joke".equals(parser.getName())) {
					// A repeated id replaces the earlier joke stored under it.
					mJokeList.put(mJokeInfo.getJokeID(), mJokeInfo);
					mJokeInfo = null;
				}
				break;
			}
			eventType = parser.next(); // 获取下一个事件类型
		}

		return mJokeList;
	}
}
