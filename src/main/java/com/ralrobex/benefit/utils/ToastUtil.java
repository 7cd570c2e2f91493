/*
 * Shows toasts through one shared Toast, updating its text instead of creating a new one each
 * time, and implements a press-twice-to-exit check.
 */
package com.ralrobex.benefit.utils;

import android.widget.Toast;

import com.ralrobex.benefit.app.BaseApp;

public class ToastUtil {


    private static Toast toast;
    private static long exitTime;

    public static void showToast(String str) {

        if(toast==null){
            toast= Toast.makeText(BaseApp.gainContext(), ""+str,Toast.LENGTH_SHORT);
        }else{
            toast.setText(""+str);
        }

        toast.show();


    }

    public static boolean showToast() {
        boolean exit=false;
        // Example: a first call at t=10000 stores that time and returns false, and a second call
        // at t=11500 falls within 2000 ms and returns true.
        if(System.currentTimeMillis()-exitTime>2000){
            exitTime=System.currentTimeMillis();
            // Replaces the shared toast, so a later showToastLong reuses this short toast and only
            // changes its text.
            toast=Toast.makeText(BaseApp.gainContext(),"再按一次退出！",Toast.LENGTH_SHORT);
            toast.show();
        }else{
            exit=true;
        }
        return  exit;
    }


    public static void showToastLong(String str) {

        if(toast==null){
        toast= Toast.makeText(BaseApp.gainContext(), ""+str,Toast.LENGTH_LONG);
        }else{
            toast.setText(""+str);
        }

        toast.show();


    }


}
