/*
 * Saves and loads game state as the attributes of a single XML root element, kept in a private app
 * file, and reads typed values back from it. Writing takes the order startDoc, writeAttribute any
 * number of times, then endDoc, which writes the file. Reading takes the order openDoc, loadDoc,
 * the parse helpers, then closeOpenDoc. The static context must be set before either path is used.
 * Failures are printed and swallowed, so callers see at most a null document or default values.
 */
package com.prilanor.engine;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Save files as the attributes of one root element in a private app file, and small helpers.
 */
public class MiscHelper {
	/** The context whose private files are used; set by GameActivity.onCreate. */
	static Context context;

	/** Starts a document in memory whose root element rootTag takes the attributes written next. */
	public static xmlDocWriter startDoc(String fileName, String rootTag) {
		xmlDocWriter w = new xmlDocWriter();
		try {
			// Output goes to w.writer; the file is not touched until endDoc.
			w.serializer.setOutput(w.writer);
			w.serializer.startDocument("UTF-8", true);
			// The root tag is left open, because the serializer accepts attributes only while a
			// start tag has no content yet. That is why every value is saved as a root attribute.
			w.serializer.startTag("", rootTag);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return w;
	}

	/** Adds an attribute to the root element. */
	public static void writeAttribute(xmlDocWriter w, String name, String value) {
		try {
			// Valid only between startDoc and endDoc. A name already written is not checked here.
			w.serializer.attribute("", name, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Closes the document and replaces the private file fileName with it. */
	public static void endDoc(xmlDocWriter w, String fileName, String rootTag) {
		try {
			// rootTag must be the same one given to startDoc for the tags to match.
			w.serializer.endTag("", rootTag);
			w.serializer.endDocument();

			// MODE_PRIVATE replaces any earlier content of the file. A null context throws here,
			// is caught, and nothing is written.
			FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			// Encoded as UTF-8 to match the encoding declared in startDocument.
			out.write(w.writer.toString().getBytes("UTF-8"));
			out.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Opens and parses the private file fileName; null when it is missing or unreadable. */
	public static xmlDoc openDoc(String fileName) {
		xmlDoc d = new xmlDoc();
		try {
			// The stream stays open in d after parsing, until closeOpenDoc closes it.
			d.fi = context.openFileInput(fileName);
			d.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(d.fi);
		} catch (FileNotFoundException ex) {
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			// A parse failure leaves fi open, so it is closed here before returning null.
			closeOpenDoc(d);
			return null;
		}
		return d;
	}

	/** The root element of an opened document. */
	public static Element loadDoc(xmlDoc d) {
		// d must be the non-null result of openDoc. A null from openDoc throws here.
		return d.document.getDocumentElement();
	}

	public static void closeOpenDoc(xmlDoc d) {
		try {
			// Each stream is closed only if it was opened, so a document that failed half way can
			// be passed.
			if (d.fi != null)
				d.fi.close();
			if (d.fos != null)
				d.fos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** The attribute's text; "" when it is absent. */
	public static String getAttribute(Element e, String name) {
		return e.getAttribute(name);
	}

	/** The attribute as an int; 0 when it is absent or not a number. */
	public static int parseIntegerOfElementAttribute(Element e, String name) {
		try {
			// An absent attribute reads as "", which throws and gives 0, as does "3.5". "3" gives
			// 3.
			return Integer.parseInt(e.getAttribute(name));
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	/** The attribute as a float; 0 when it is absent or not a number. */
	public static float parseFloatOfElementAttribute(Element e, String name) {
		try {
			// "0.5" gives 0.5f, while "" or "abc" give 0.
			return Float.parseFloat(e.getAttribute(name));
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	/** True only when the attribute reads "true", in any case. */
	public static boolean parseBooleanOfElementAttribute(Element e, String name) {
		// Boolean.parseBoolean, so "" and "yes" both give false.
		return Boolean.parseBoolean(e.getAttribute(name));
	}

	/** The named attribute of a node; "" when it is absent. */
	public static String parseStringOfNodeAttribute(Node n, String name) {
		// getAttributes is null for nodes that are not elements, such as text nodes, which then
		// give "".
		if (n.getAttributes() == null)
			return "";
		Node a = n.getAttributes().getNamedItem(name);
		return a == null ? "" : a.getNodeValue();
	}

	/** Writes src faded by alpha (0 to 1) into dst, all four channels scaled (premultiplied). */
	public static void getNewColorFromAlpha(Color src, Color dst, float alpha) {
		// The casts truncate. For example, src (255, 128, 0, 255) at alpha 0.5 gives (127, 64, 0,
		// 127). This matches SpriteBatch's default ONE, ONE_MINUS_SRC_ALPHA blend.
		dst.R = (int) (src.R * alpha);
		dst.G = (int) (src.G * alpha);
		dst.B = (int) (src.B * alpha);
		dst.A = (int) (src.A * alpha);
	}
}
