/*
 * Holds an Android XML serializer and a StringWriter, both created once in the constructor.
 */
package com.prilanor.engine;

import android.util.Xml;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class xmlDocWriter {
    XmlSerializer serializer;
    StringWriter writer;

    public xmlDocWriter()
    {
        this.serializer = Xml.newSerializer();
        this.writer = new StringWriter();
    }
}
