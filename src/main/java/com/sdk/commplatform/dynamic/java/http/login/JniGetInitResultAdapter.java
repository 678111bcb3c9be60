/*
 * Fills an InitResult from the init XML by reflection, matching element and attribute names to
 * public fields. parseInitResult walks the root's children. A text child goes through set, an
 * empty one through readAttributes, and a Vector field gets one new item per element, so repeated
 * elements build up in order. An unknown name, a bad number or a malformed document throws, and
 * InitResultTask then stops init.
 */
package com.sdk.commplatform.dynamic.java.http.login;

import android.util.Xml;

import com.sdk.commplatform.dynamic.java.http.login.data.InitResult;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Vector;

/**
 * Each child of the init XML's root names a field of InitResult and holds its text, or is an empty
 * element whose attributes name the fields of that object, or of one item of that list.
 */
public class JniGetInitResultAdapter
{
  public static JniGetInitResultAdapter getInstance()
  {
    return new JniGetInitResultAdapter();
  }

  public InitResult parseInitResult(InitResult result, byte[] bytes) throws Exception
  {
    // InitResultTask always passes null, so a fresh result is made.
    if (result == null)
      result = new InitResult();
    XmlPullParser parser = Xml.newPullParser();
    parser.setInput(new ByteArrayInputStream(bytes), "UTF-8");
    // Moves to the root start tag. The loop ends when nextTag reaches the root's end tag.
    parser.nextTag();
    while (parser.nextTag() == XmlPullParser.START_TAG)
    {
      Field field = InitResult.class.getField(parser.getName());
      Class<?> type = field.getType();
      // For example, <tracePeriod>30</tracePeriod> sets tracePeriod to 30.
      if (type == int.class || type == String.class)
        set(result, field, parser.nextText());
      else if (type == Vector.class)
        ((Vector<Object>) field.get(result)).add(readAttributes((Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0], parser));
      else
        field.set(result, readAttributes(type, parser));
    }
    return result;
  }

  private static Object readAttributes(Class<?> type, XmlPullParser parser) throws Exception
  {
    // The type needs a public no-argument constructor.
    Object item = type.getConstructor().newInstance();
    for (int i = 0; i < parser.getAttributeCount(); i++)
      set(item, type.getField(parser.getAttributeName(i)), parser.getAttributeValue(i));
    // Moves to this element's end tag, so the element must have no content.
    parser.nextTag();
    return item;
  }

  private static void set(Object target, Field field, String value) throws IllegalAccessException
  {
    field.set(target, field.getType() == int.class ? Integer.valueOf(value) : value);
  }
}
