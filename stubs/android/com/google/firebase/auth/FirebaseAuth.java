// Stand-in for Firebase phone sign-in (com.google.firebase.auth, a sign-in service that is not
// rebuilt here): codes are made and checked on this device, no message leaves it.
// signInWithCredential succeeds only with the code sent for that verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (!credential.smsCode.equals(PhoneAuthProvider.SENT.get(credential.verificationId))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is not the one sent."));
        }
        PhoneAuthProvider.SENT.remove(credential.verificationId);
        currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult() {
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
