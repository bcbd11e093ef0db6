/*
 * Static helpers for the JavaScript bridge. They sort protocol names by prefix, wrap a JSON
 * payload into a javascript: URL that calls WebViewJavascriptBridge._handleMessageFromNative,
 * check color strings before parsing, convert bitmaps to and from Base64 PNG text, and read
 * contacts through the ContentResolver. getContactByUri and loadPhoneContacts close the cursors
 * they read, but queryContactDetailCursor returns its cursor open.
 */
package com.talmevo.jsbridge.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Log;

import com.talmevo.jsbridge.bean.H5ContactResult.ResponseData.Contact;

import app.common.CommonHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * loadPhoneContacts reads name and number by indices 1 and 2 of this array, so reordering it
     * changes which columns are read.
     */
    private static final String[] PHONE_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID
    };
    private Utils(){
        throw new IllegalStateException("Utility class");
    }

   /**
    * The quality value 100 has no effect for lossless PNG; the DEFAULT flag adds line breaks to
    * long output, which stringToBitmap's decoder accepts.
    */
   public static  String bitmaptoString(Bitmap bitmap){

        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes,Base64.DEFAULT);
        return string;
    }
    /**
     * A null param makes escapeJsString return null, which String.format prints as the text null
     * inside the quotes.
     */
    public static String buildInvokeJSCodeStr(String param){
        return String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');",escapeJsString(param));
    }

    /**
     * Escapes every character that would end or break a single-quoted JavaScript literal, and
     * writes angle brackets and the two Unicode line separators as Unicode escapes; e.g.
     * {"a":"it's"} becomes {\"a\":\"it\'s\"}.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Reads the first row of contactUri; only when HAS_PHONE_NUMBER is "1" does it copy name and
     * number from that contact's first phone row. A contact without a phone comes back as an empty
     * Contact, and a null URI or empty first row gives null.
     */
    public static Contact getContactByUri(Uri contactUri, Activity activity) {
        if (contactUri == null) {
            return null;
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor innerCursor = resolver.query(contactUri, null, null, null, null);
        if (!innerCursor.moveToFirst()) {
            innerCursor.close();
            return null;
        }
        Contact contact = new Contact();
        String hasPhoneNum = innerCursor.getString(innerCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        String cId = innerCursor.getString(innerCursor.getColumnIndex(ContactsContract.Contacts._ID));
        if ("1".equals(hasPhoneNum)) {
            //有电话
            Cursor deetailCursor = queryContactDetailCursor(cId, resolver);
            if (deetailCursor.moveToNext()) {
                String phoneNum = deetailCursor.getString(deetailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String name = deetailCursor.getString(deetailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                contact.setPhoneNum(phoneNum);
                contact.setName(name);
            }
            deetailCursor.close();
        }
        innerCursor.close();
        return contact;
    }

    public static boolean isApplicationProtocol(String protocolName){
        return protocolName.startsWith("application_");
    }

    public static  boolean isBusinessProtocol(String protocolName){
        return protocolName.startsWith("bus_");
    }

    public static boolean isFuncProtocol(String protocolName){
        return protocolName.startsWith("func_");
    }

    /**
     * Equals the other four predicates ORed together; matching is case-sensitive, so "Func_x" is
     * false.
     */
    public static boolean isH5InvokeNative(String protocolName) {
        return protocolName.startsWith("public_") ||
                protocolName.startsWith("func_")||
                protocolName.startsWith("bus_")||
                protocolName.startsWith("application_") ;
    }

    public static boolean isPublicProtocol(String protocolName) {
        return protocolName.startsWith("public_");
    }

    public static boolean isValidColorStr(String colorStr){
        if(colorStr == null){
            return false;
        }
        // Accepts "#RRGGBB" (7) or "#AARRGGBB" (9); every character after the "#" must be a hex
        // digit.
        if(colorStr.length() != 7 && colorStr.length() != 9){
            return false;
        }

        // The length check is needed because the regex alone accepts any count of hex digits:
        // "#FF0000" passes, "#FFF" fails on length, "#GG0000" fails the regex.
        return colorStr.matches("#[0-9a-fA-F]+");
    }


    /**
     * One Contact per phone row, so a person with two numbers appears twice. Spaces, hyphens and
     * every "+86" are removed, e.g. "+86 123-4567" becomes "1234567"; a null cursor is logged and
     * yields an empty list.
     */
    public static List<Contact> loadPhoneContacts(Context context) {
        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Cursor valCursor = context.getContentResolver().query(phoneUri, PHONE_PROJECTION, null, null, null);
        if (valCursor == null) {
            Log.e("error", "加载手机联系人失败");

            return new ArrayList<Contact>();
        }
        List<Contact> contactList = new ArrayList<>();
        while (valCursor.moveToNext()) {
            String name = valCursor.getString(valCursor.getColumnIndex(PHONE_PROJECTION[1]));
            String phoneNum = valCursor.getString(valCursor.getColumnIndex(PHONE_PROJECTION[2]));
            phoneNum = phoneNum.replace(" ", "");
            phoneNum = phoneNum.replace("-", "");
            phoneNum = phoneNum.replace("+86","");
            Contact contact = new Contact();
            contact.setName(name);
            contact.setPhoneNum(phoneNum);
            contactList.add(contact);
        }
        valCursor.close();
        return contactList;
    }

    /**
     * Returns all columns of phone rows whose CONTACT_ID matches contactId, with the id placed
     * directly in the selection and no selection arguments; the caller must close the cursor.
     */
    public static Cursor queryContactDetailCursor(String contactId, ContentResolver resolver) {
        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        return resolver.query(phoneUri,
                null,
                CommonHelpers.concatStrings(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ", contactId),
                null,
                null);
    }


    /**
     * Invalid Base64 throws inside the try and is logged, and bytes that are not an image make
     * decodeByteArray return null, so both cases return null.
     */
    public static Bitmap stringToBitmap(String string){

        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string,Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,bitmapArray.length);
        } catch (Exception e) {
            Log.d("XNG_WebView_JSBridge",e.toString());
        }
        return bitmap;

    }
}
