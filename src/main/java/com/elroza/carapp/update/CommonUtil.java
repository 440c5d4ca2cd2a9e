/*
 * Static helpers for the update code: converting dp to pixels, reading an installed package's
 * version code and name, trimming EditText input, hashing a file to an uppercase hex MD5 string,
 * and extracting a zip archive into a directory. The only shared state is the hex digit table,
 * which getFileMd5 reaches through toHexString. unzip calls checkEntryPath for each entry before
 * it creates anything on disk.
 */
package com.elroza.carapp.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.widget.EditText;

import logging.core.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CommonUtil
{
    /*
    * dp转换px
    * */
    public static int dpToPx(Context context, float dp)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10dp at density 1.5 gives 15.5, which casts to 15, while 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }

    public static int getVersionCode(Context context, String pkName)
    {
        // Stays 0 when the package is not found, so callers cannot tell a missing package from one
        // whose version code is 0.
        int vc = 0;
        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            vc = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e)
        {
            AppLogger.d("getCurVersion" + e.getMessage());
        }

        return vc;
    }

    /*
    * 获取去除首尾空格的输入框文本
    * */
    public static String getTrimmedText(EditText editText)
    {
        // A null widget or null text yields an empty string, never null.
        String ret = "";
        if (editText != null)
        {
            Editable editable = editText.getText();
            if (editable != null)
            {
                ret = editable.toString();
                if (ret == null)
                {
                    ret = "";
                }

                ret = ret.trim();
            }
        }

        return ret;
    }

    /**
     * Uppercase digits, so a byte of value 10 is written as "0A", not "0a".
     */
    static private final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /*
    * 获取文件摘要的十六进制字符串
    * */
    public static String getFileMd5(String path)
    {
        String ret = "";
        File file = new File(path);
        // An empty string is returned for a missing path or a directory, and also when hashing
        // fails, because the empty catch below leaves ret unchanged.
        if (!file.exists() || !file.isFile())
        {
            return ret;
        }
        // The file is read in 1 KB chunks. Only the first len bytes of each read go to the digest,
        // because the last chunk is usually shorter than the buffer.
        byte[] buf = new byte[1024];

        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream inStream = new FileInputStream(file);
            int len;
            while ((len = inStream.read(buf, 0, buf.length)) != -1)
            {
                digest.update(buf, 0, len);
            }
            inStream.close();
            ret = toHexString(digest.digest());
        } catch (Exception e)
        {
        }
        return ret;
    }

    public static String toHexString(byte[] bytes)
    {
        StringBuilder builder = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; ++i)
        {
            // Each byte becomes two characters: the high nibble (mask 240, then an unsigned shift)
            // and the low nibble (mask 15). For byte -1 (0xFF), both indexes are 15, giving "FF".
            // Masking first stops the sign bit from producing a negative index.
            builder.append(HEX_DIGITS[(bytes[i] & 240) >>> 4]);
            builder.append(HEX_DIGITS[bytes[i] & 15]);
        }

        return builder.toString();
    }

    /**
     * 解压zip文件
     *
     * @param zipPath    zip文件路径
     * @param unzipPath  解压后的文件所处路径
     */
    public static void unzip(String zipPath, String unzipPath) throws IOException {
        ZipEntry entry = null;
        String entryFilePath = null, entryDirPath = null;
        byte[] buffer = new byte[102400];
        File file = null;
        FileOutputStream fos = null;

        //1、创建用于解压的ZipInputStream
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipPath));

        //2、遍历ZipInputStream下的所有的ZipEntry，并写到指定位置
        while((entry = zipIn.getNextEntry()) != null){

            //2.1、取得当前entry的输出path
            entryFilePath = entry.getName();

            //2.2、判断当前的是一个文件还是文件夹
            if(entry.isDirectory()){
                // Directory entry names end with a separator, so the last character is cut off.
                // For example, "res/" becomes "res".
                entryDirPath = entryFilePath.substring(0, entryFilePath.length() - 1);

                //1、该entry在输出目录下文件夹
                file = new File(unzipPath + File.separator + entryDirPath);
                // The check runs before mkdirs, so a name whose ".." segments resolve outside
                // unzipPath throws before any directory is created.
                checkEntryPath(unzipPath, file);
                file.mkdirs();
            }else{
                //2、该entry的所有上级目录
                file = new File(unzipPath + File.separator + entryFilePath);
                // Same check as for directories, done before parent directories are made or the
                // file is opened.
                checkEntryPath(unzipPath, file);
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }

                //3、写文件
                fos = new FileOutputStream(file);
                int len = -1;
                // Here read returns -1 at the end of the current entry, not at the end of the
                // archive, so this loop copies one entry. An existing file at the target path is
                // overwritten.
                while((len = zipIn.read(buffer)) != -1){
                    fos.write(buffer,0, len);
                    fos.flush();
                }
                fos.close();
            }
        }

        //3、关闭流
        zipIn.close();
    }

    /*
    * 拒绝解压到目标目录之外的entry
    * */
    private static void checkEntryPath(String unzipPath, File file) throws IOException
    {
        String destPath = new File(unzipPath).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Both paths are canonical, so ".." segments and symbolic links are resolved before
        // comparing. Appending the separator stops a sibling such as "/out2" from matching "/out",
        // while the target directory itself is still accepted.
        if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator))
        {
            throw new IOException("zip entry outside target dir: " + file.getPath());
        }
    }


    public static String getVersionName(Context context, String pkName)
    {
        // As with getVersionCode, an empty string is returned when the package is not found.
        String vn = "";
        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            vn = pi.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            AppLogger.d("getCurVersion" + e.getMessage());
        }

        return vn;
    }
}
