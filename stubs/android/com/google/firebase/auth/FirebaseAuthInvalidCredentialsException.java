// Stand-in for Firebase phone sign-in (com.google.firebase.auth, a sign-in service that is not
// rebuilt here): codes are made and checked on this device, no message leaves it.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
