/* Stand-in for the JuHe aggregation library's config reader. */
package com.gartavia.utils;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class JuHeXmlTools {
	/** Text of the first element named tag in the assets XML file, or "" when there is none. */
	public static String readXmlMsg(Context context, String fileName, String tag) {
		try (InputStream in = context.getAssets().open(fileName)) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName(tag).item(0).getTextContent().trim();
		} catch (Exception e) {
			return "";
		}
	}
}
