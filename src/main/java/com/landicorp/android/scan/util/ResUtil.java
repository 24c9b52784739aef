/*
 * Looks up an Android resource ID at runtime by reflecting over the app's generated R class, then
 * reading a named static int field from the matching nested class; 0 comes back when lookup fails.
 */
package com.landicorp.android.scan.util;

import android.content.Context;

public class ResUtil {

	/**
	 * 根据资源文件按字段名，取相应的ID
	 */
	public static int getIdByName(Context context, String className,
			String fieldname) {
		String packageName = context.getPackageName();
		Class<?> r = null;
		int id = 0;

		try {
			r = Class.forName(packageName + ".R");

			Class<?>[] classes = r.getClasses();
			Class<?> desireClass = null;

			for (int i = 0; i < classes.length; ++i) {
				// Nested class names look like "pkg.R$layout", so the text after '$' ("layout") is
				// compared with className.
				if (classes[i].getName().split("\\$")[1].equals(className)) {
					desireClass = classes[i];

					break;
				}
			}

			if (desireClass != null)
				id = desireClass.getField(fieldname).getInt(desireClass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		// Still 0 if no nested class matched or any reflection exception was caught.
		return id;
	}

}
