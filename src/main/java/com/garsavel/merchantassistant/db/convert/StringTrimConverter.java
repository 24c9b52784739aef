/*
 * Trims leading and trailing whitespace from strings on their way into the database and hands
 * stored values back unchanged; the Object overloads cast their argument and delegate to the
 * String versions.
 */
package com.garsavel.merchantassistant.db.convert;

/**
 * 用于把String去除左右空格。
 */
public class StringTrimConverter{
	public String convertToDatabaseValue(String entityProperty) {
		return entityProperty == null ? null :entityProperty.trim();
	}

	public String convertToEntityProperty(String databaseValue) {
		return databaseValue;
	}

	/** Object 参数的入口，转交给 String 版本 */
	public Object convertToDatabaseValue(Object entityProperty) {
		// A non-String argument fails the cast with ClassCastException before any trimming
		// happens.
		return convertToDatabaseValue((String) entityProperty);
	}

	/** Object 参数的入口，转交给 String 版本 */
	public Object convertToEntityProperty(Object databaseValue) {
		return convertToEntityProperty((String) databaseValue);
	}
}
