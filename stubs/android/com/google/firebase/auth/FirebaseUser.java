// Stand-in for Firebase phone sign-in (com.google.firebase.auth, a sign-in service that is not
// rebuilt here): codes are made and checked on this device, no message leaves it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult());
    }
}
