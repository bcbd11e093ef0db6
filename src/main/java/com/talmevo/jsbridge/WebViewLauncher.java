/*
 * Builder that opens WebViewWithJSBridgeActivity: set the context and URL with the chained
 * with-methods, then launch wraps the URL and a null title in an Args stored under the "args"
 * extra.
 */
package com.talmevo.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talmevo.jsbridge.bean.Args;

public class WebViewLauncher {

    private String url;

    private Context context;

    /**
     * withContext must come first, since launch builds the Intent from the context and starts it
     * there.
     */
    public void launch(){
        Bundle bundle = new Bundle();
        Args args = new Args();
        args.setUrl(url);
        args.setTitle(null);
        bundle.putSerializable("args", args);
        Intent intent = new Intent(context, WebViewWithJSBridgeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);


    }



    public WebViewLauncher withContext(Context context){
        this.context = context;
        return this;
    }

    public WebViewLauncher withUrl(String url){
        this.url =url;
        return this;
    }
}
