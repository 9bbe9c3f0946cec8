package com.app.securevisitorsystem.server_connection;

/**
 * Endpoint paths have no leading slash, so they resolve under BASE_URL, which ends in '/'. A
 * leading '/' would drop the "api/" segment.
 */
public class Urls {

    // Visitor image upload
    static final String VISITOR_IMAGE = "visitor_api/visitor_image";

    // The backend's address; the JVM property securevisitor.backend points the app elsewhere, such
    // as at the stand-in in stubs/backend ("http://127.0.0.1:8099/").
    private static final String BACKEND = System.getProperty("securevisitor.backend", "https://backend.example/");

    // Base URL OF APi Calling..........
    public static final String BASE_URL = BACKEND + "api/";
    static final String Client_Login = "user_api/user_login";

    // URL for showing profile images of visitors
    public static final String IMAGE_URL = BACKEND + "uploads/visitors/profile-img/";

    // Forgot password, privacy policy, about us and sign-up web pages
    public static final String FORGOT_PASSWORD_URL = "https://backend.example/forgot_password";
    /**
     * These are full page URLs opened directly, not resolved against BASE_URL.
     */
    public static final String PRIVACY_POLICY = "https://company.example/privacy-policy/";
    public static final String ABOUT_US = "https://company.example/about-us/";
    public static final String SIGNUP_WEB_URL = "https://backend.example/register";

    /**
     * Package-private so that only the API interface in this package uses these relative paths.
     */
    static final String VISITOR_REGISTRATION = "visitor_api/visitor_add";   // For ( Normal Registration )

    static final String VISITOR_CHECK = "visitor_api/visitor_check";     // Visitor existence check

    //This is for Employee List
    public static final String GET_EMPLOYEE_LIST = "visitor_settings_api/getEmployeeList";
}
