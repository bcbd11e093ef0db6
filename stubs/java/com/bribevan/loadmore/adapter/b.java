// Stand-in for the load-more adapter library (com.bribevan.loadmore.adapter), under the name its
// caller uses: the footer view the adapter switches between load failed (a), no more / empty
// (b, with whether more loading is still enabled) and loading (c).
package com.bribevan.loadmore.adapter;

public interface b {
    void a();

    void b(boolean hasMoreEnabled);

    void c();
}
