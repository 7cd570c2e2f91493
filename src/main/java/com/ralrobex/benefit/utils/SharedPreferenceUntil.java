/*
 * Stores values in Android SharedPreferences under the app-private file named by FILENAME, with a
 * second file, "config", used only by the token pair. Lists, maps, string arrays and arbitrary
 * objects are written with Java serialization and then turned into Base64 text, because
 * SharedPreferences holds only primitives and strings. Each put* method has a matching get* that
 * decodes the text back, while plain strings, ints and booleans go straight through. Every write
 * uses commit, so the value is on disk when the method returns, and the clear and remove helpers
 * touch only FILENAME.
 */
package com.ralrobex.benefit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;
import java.util.Map;

public class SharedPreferenceUntil {
    /**
     * Not final, so any class in this package may reassign it. Every method except the token pair
     * reads it on each call, so a change sends all later reads and writes to another file and
     * leaves earlier values behind in the old one.
     */
    static String FILENAME = "config1";

    /**
     * Serializes the whole list with ObjectOutputStream and turns the bytes into Base64 text.
     * Every element must be Serializable, otherwise writeObject throws NotSerializableException,
     * an IOException that putList catches. The four overloads have identical bodies, so whichever
     * one javac picks by static type, the stored text is the same.
     */
    private static String SceneList2String(List SceneList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        objectOutputStream.writeObject(SceneList);
        String SceneListString = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();

        return SceneListString;
    }

    private static String SceneList2String(Map SceneList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        objectOutputStream.writeObject(SceneList);
        String SceneListString = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();

        return SceneListString;
    }

    private static String SceneList2String(Object SceneList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        objectOutputStream.writeObject(SceneList);
        String SceneListString = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();

        return SceneListString;
    }

    private static String SceneList2String(String[] SceneList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        objectOutputStream.writeObject(SceneList);
        String SceneListString = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();

        return SceneListString;
    }

    /**
     * Reverses SceneList2String by turning the Base64 text into bytes and then running one
     * readObject. The result is a new list equal in content to the stored one, not the same
     * instance. Malformed Base64 throws IllegalArgumentException, and a stored value that is not a
     * List throws ClassCastException at the cast. Neither is among the declared exceptions, so
     * getList does not catch them.
     */
    private static List String2SceneList(String SceneListString)
            throws StreamCorruptedException, IOException,
            ClassNotFoundException {

        byte[] mobileBytes = Base64.decode(SceneListString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(

                mobileBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        List SceneList = (List) objectInputStream
                .readObject();
        objectInputStream.close();
        return SceneList;
    }

    /**
     * Same as String2SceneList but casts to Map, so a value stored by putList or putStringArray
     * fails the cast.
     */
    private static Map String2SceneMap(String SceneListString)
            throws StreamCorruptedException, IOException,
            ClassNotFoundException {

        byte[] mobileBytes = Base64.decode(SceneListString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(

                mobileBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        Map SceneList = (Map) objectInputStream
                .readObject();
        objectInputStream.close();
        return SceneList;
    }

    /**
     * There is no cast here, so any value written by putList, putMap, putObject or putStringArray
     * comes back as the type it was stored as.
     */
    private static Object String2SceneObject(String SceneListString)
            throws StreamCorruptedException, IOException,
            ClassNotFoundException {

        byte[] mobileBytes = Base64.decode(SceneListString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(

                mobileBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        Object SceneList = objectInputStream
                .readObject();
        objectInputStream.close();
        return SceneList;
    }

    /**
     * Casts to String[], so a List stored under the same key fails the cast even if it holds only
     * strings.
     */
    private static String[] String2SceneStringArray(String SceneListString)
            throws StreamCorruptedException, IOException,
            ClassNotFoundException {

        byte[] mobileBytes = Base64.decode(SceneListString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(

                mobileBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        String[] SceneList = (String[]) objectInputStream
                .readObject();
        objectInputStream.close();
        return SceneList;
    }

    /**
     * Writes one key in FILENAME and commits synchronously, ignoring the boolean that commit
     * returns. If serialization throws, the editor is never committed, so any older value under
     * stringKey stays as it was and only the log shows the failure.
     */
    public static void putList(Context mContext, List list, String stringKey) {

        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        try {
            String sceneList2String = SceneList2String(list);
            edit.putString(stringKey, sceneList2String);
            edit.commit();
            Log.e("putList:", "保存完成！");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("putList:", "保存异常！");
        }
    }

    /**
     * Same flow as putList without the log lines, and a failed serialization likewise leaves the
     * key unchanged.
     */
    public static void putMap(Context mContext, Map list, String stringKey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        try {
            String sceneList2String = SceneList2String(list);
            edit.putString(stringKey, sceneList2String);

            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts any object. A List passed here goes through the Object overload of SceneList2String,
     * which writes the same bytes, so getList can still read it back.
     */
    public static void putObject(Context mContext, Object list, String stringKey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        try {
            String sceneList2String = SceneList2String(list);
            edit.putString(stringKey, sceneList2String);

            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as putMap. A null array is written as a serialized null, which getStringArray later
     * returns as null.
     */
    public static void putStringArray(Context mContext, String[] list, String stringKey) {

        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        try {

            String sceneList2String = SceneList2String(list);
            edit.putString(stringKey, sceneList2String);

            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }


    /**
     * A missing key yields the empty default, so the length test fails and null is returned. A
     * present value is decoded, and corrupt or unreadable data also returns null after printing
     * the trace, so the caller cannot tell a missing key from a broken one.
     */
    public static List getList(Context mContext, String stringKey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String liststr = sp.getString(stringKey, "");
        if ((liststr.length() > 0) && (liststr != null)) {
            try {
                List<Object> list = String2SceneList(liststr);

                Log.e("onGetList: ", "已经执行了L");


                return list;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            Log.e("onGetList: ", "L已经执行了Null");
        }
        return null;
    }

    /**
     * Same rules as getList, for a value written by putMap.
     */
    public static Map getMap(Context mContext, String stringKey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String liststr = sp.getString(stringKey, "");
        if ((liststr.length() > 0) && (liststr != null)) {
            try {
                Map<Object, Object> list = String2SceneMap(liststr);

                Log.e("onGetList: ", "已经执行了M");


                return list;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            Log.e("onGetList: ", "M已经执行了Null");


        }
        return null;
    }

    /**
     * Same rules as getList, for a value written by putStringArray.
     */
    public static String[] getStringArray(Context mContext, String stringKey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String liststr = sp.getString(stringKey, "");
        if ((liststr.length() > 0) && (liststr != null)) {
            try {
                String[] list = String2SceneStringArray(liststr);

                Log.e("onGetList: ", "已经执行了S");

                return list;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            Log.e("onGetList: ", "S已经执行了Null");


        }
        return null;
    }

    /**
     * Same missing-key and failure handling as getList, but the caller must cast the result
     * itself.
     */
    public static Object getObject(Context mContext, String stringKey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String liststr = sp.getString(stringKey, "");
        if ((liststr.length() > 0) && (liststr != null)) {
            try {
                Object list = String2SceneObject(liststr);

                Log.e("onGetList: ", "已经执行了L");


                return list;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            Log.e("onGetList: ", "L已经执行了Null");
        }
        return null;
    }

    /**
     * Plain strings share FILENAME with the serialized values, so one key must not be used for
     * both kinds. For example, getString on a key written by putList returns its Base64 text.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(Context context, String key, String defaulte) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, defaulte);
        return value;
    }

    public static void putInt(Context context, String key, int i) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, i);
        edit.commit();
    }

    /**
     * The primitive result is boxed, so this never returns null, and the default comes back when
     * the key is absent.
     */
    public static Integer getInt(Context context, String key, int defaulte) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException if the key holds a string or boolean rather
        // than an int.
        int value = sharedPreferences.getInt(key, defaulte);
        return value;
    }

    /**
     * bool is unboxed when passed to the editor's putBoolean, so passing null throws
     * NullPointerException.
     */
    public static void putBoolean(Context context, String key, Boolean bool) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, bool);
        edit.commit();
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaulte) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);

        // defaulte is unboxed for the lookup, so a null default throws NullPointerException even
        // when the key exists.
        Boolean value = sharedPreferences.getBoolean(key, defaulte);
        return value;
    }

    //清除所有数据
    public static void onClearSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // Empties only FILENAME. Tokens stored by putTokenString live in "config" and survive.
            sharedPreferences.edit().clear().commit();
        }
    }

    //清除key
    public static void onRemoveKey(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // Removes the key from FILENAME only, so a token with the same name in "config" is
            // untouched.
            sharedPreferences.edit().remove(key).commit();
        }
    }

    // token 存放在单独的 "config" 文件中
    public static void putTokenString(Context applicationContext, String key, String value) {
        // Uses the fixed file "config", not FILENAME, so getString cannot see these values and
        // only getTokenString reads them back.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Returns defaulte when no token was stored under key.
     */
    public static String getTokenString(Context context, String key, String defaulte) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, defaulte);
        return value;
    }
}
