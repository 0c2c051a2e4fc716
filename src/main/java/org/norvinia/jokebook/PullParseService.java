package org.norvinia.jokebook;

import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class PullParseService {

	public HashMap<Integer, JokeInfo> getBooks(InputStream is) throws Exception {

		HashMap<Integer, JokeInfo> mBookList = null;
		JokeInfo mJookInfo = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType(); // 产生第一个事件
		while (eventType != XmlPullParser.END_DOCUMENT) {// 只要不是文档结束事件

			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 文档开始事件,可以进行数据初始化处理
				mBookList = new HashMap<Integer, JokeInfo>();
				break;
			
			case XmlPullParser.START_TAG: // 开始元素事件
				if ("joke".equals(parser.getName())){
					mJookInfo = new JokeInfo();
				}
				
				if (mJookInfo != null) {
					if ("id".equals(parser.getName())){
						mJookInfo.setJokeID(Integer.parseInt(parser.nextText()));
					}else if ("title".equals(parser.getName())) {
                		mJookInfo.setJokeTitle(parser.nextText());
                	}else if ("text".equals(parser.getName())) {
                		mJookInfo.setJokeText(parser.nextText());
                	}
				}
                
                break;
				
			case XmlPullParser.END_TAG: // 结束元素事件
				if ("joke".equals(parser.getName())) {
					mBookList.put(mJookInfo.getJokeID(), mJookInfo);
					mJookInfo = null;
				}
				break;
			}
			eventType = parser.next(); // 获取下一个事件类型
		}

		return mBookList;
	}
}
