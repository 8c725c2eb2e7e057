/*
 * Turns arrays into separated lists of strings, as used for port and type lists in requests.
 */
package com.melrobex.sms.http;

import com.melrobex.smsenum.PortTypeEnum;

/**
 * Joins the arrays that go into a query string.
 */
public class ArrayUtil {

	/**
	 * Each int becomes its decimal text: {1, 6} with "," gives "1,6". An empty array gives an
	 * empty string, and a null array throws NullPointerException.
	 */
	public static String intArrayJoin(int[] array, String separator){
		String[] values = new String[array.length];
		for(int i=0;i<array.length;i++){
			values[i] = String.valueOf(array[i]);
		}
		return String.join(separator, values);
	}

	/**
	 * Joins the wire values of the types, for example iccid,imei, not the constant names.
	 */
	public static String arrayJoin(PortTypeEnum[] array, String separator){
		String[] values = new String[array.length];
		for(int i=0;i<array.length;i++){
			// A null element throws NullPointerException here.
			values[i] = array[i].getValue();
		}
		return String.join(separator, values);
	}
}
