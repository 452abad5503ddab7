// Stand-in for MoPub's Volley fork's VolleyError (com.mopub.volley): a failed network request.
package com.mopub.volley;

public class VolleyError extends Exception {
}
