// Stand-in for xUtils3 (org.xutils.http.RequestParams): the parameters of an HTTP request (the code only
// passes it on; no member of it is called).
package org.xutils.http;

public class RequestParams {
}
