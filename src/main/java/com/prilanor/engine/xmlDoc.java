/*
 * Holds two file input streams and a parsed DOM Document.
 */
package com.prilanor.engine;

import java.io.FileInputStream;

import org.w3c.dom.Document;

public class xmlDoc {
	FileInputStream fos;
	FileInputStream fi;
	Document document;
}
