// Stands in for Google Sign-In's options (com.google.android.gms:play-services-auth), which no
// registry here serves. Only the type is used.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions
