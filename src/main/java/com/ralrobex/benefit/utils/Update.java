/*
 * Holds app update details and builds them from an XML stream. parse walks the document with an
 * XmlPullParser: an element named android creates the Update, and later elements with matching
 * names fill its fields from their text. Names are matched case-insensitively, and elements seen
 * before the first android element are ignored.
 */
package com.ralrobex.benefit.utils;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 更新实体
 */
public class Update implements Serializable
{
    /**
     * versionCode and compel are ints, filled through ToolString.toInt with 0 passed as the
     * fallback.
     */
    private int versionCode;// 版本
    private String versionName;// 版本名称
    private String downloadUrl;// 下载地址
    private String updateLog;// 更新日志
    private int compel;// 是否强制更新

    public int getVersionCode()
    {
        return versionCode;
    }

    public void setVersionCode(int versionCode)
    {
        this.versionCode = versionCode;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateLog()
    {
        return updateLog;
    }

    public void setUpdateLog(String updateLog)
    {
        this.updateLog = updateLog;
    }

    public int getCompel()
    {
        return compel;
    }

    public void setCompel(int compel)
    {
        this.compel = compel;
    }

    public final static String UTF8 = "UTF-8";

    /**
     * Returns null when no android element appears. A second android element starts a fresh Update
     * and discards the fields read so far. The stream is closed in every case, and an IOException
     * still propagates after the close.
     */
    public static Update parse(InputStream inStream) throws IOException
    {
        Update update = null;
        XmlPullParser xmlParser = Xml.newPullParser();
        try
        {
            xmlParser.setInput(inStream, UTF8);
            int evtType = xmlParser.getEventType();
            final String android = "android";
            final String versionCode = "versionCode";
            final String versionName = "versionName";
            final String downloadUrl = "downloadUrl";
            final String updateLog = "updateLog";
            final String compel = "compel";
            // 一直循环，直到文档结束
            while (evtType != XmlPullParser.END_DOCUMENT)
            {
                // getName is null for text and end-document events, but it is only compared inside
                // START_TAG, where it is set.
                String tag = xmlParser.getName();
                switch (evtType)
                {
                    case XmlPullParser.START_TAG:
                        if (tag.equalsIgnoreCase(android))
                            update = new Update();
                        else if (update != null)
                        {
                            // nextText consumes the element's text and stops at its end tag, so
                            // the loop's next() then moves past that element.
                            if (tag.equalsIgnoreCase(versionCode))
                                update.setVersionCode(ToolString.toInt(xmlParser.nextText(), 0));

                            else if (tag.equalsIgnoreCase(versionName))
                                update.setVersionName(xmlParser.nextText());

                            else if (tag.equalsIgnoreCase(downloadUrl))
                                update.setDownloadUrl(xmlParser.nextText());

                            else if (tag.equalsIgnoreCase(updateLog))
                                update.setUpdateLog(xmlParser.nextText());

                            else if (tag.equalsIgnoreCase(updateLog))
                                update.setUpdateLog(xmlParser.nextText());
                            else if (tag.equalsIgnoreCase(compel))
                                update.setCompel(ToolString.toInt(xmlParser.nextText(), 0));
                        }
                        break;
                    default:
                        break;
                }
                evtType = xmlParser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            // 解析出错时返回已解析出的内容
            return update;
        }
        finally
        {
            // This also runs after the early return in the catch, so a malformed document still
            // releases the stream. In that case the caller gets whatever fields were read before
            // the error, possibly null.
            inStream.close();
        }
        return update;
    }
}
