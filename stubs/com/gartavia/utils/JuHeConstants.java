/* Stand-in for the JuHe aggregation library's constants. */
package com.gartavia.utils;

public class JuHeConstants {
	public static final String JUHE_DATA_ROLE_LOGIN = "role_login";
	public static final String JUHE_DATA_CREATE_ROLE = "create_role";
	public static final String JUHE_DATA_ROLE_LEVELUP = "role_levelup";
}
