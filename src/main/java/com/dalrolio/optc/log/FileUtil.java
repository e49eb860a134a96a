/*
 * Builds and manages the folder where the log code keeps its event files, and wraps basic file
 * work on it. getFileRootPath picks app-specific external storage when the medium is mounted,
 * otherwise internal storage, and creates a "log" subfolder there. writeFile and getFilePath
 * resolve names against that folder, while readFile, getFiles, exists and the delete methods take
 * explicit paths. Errors are caught and logged rather than thrown, so callers get false, an empty
 * string, an empty list or a null File instead.
 */
package com.dalrolio.optc.log;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * FileUtil
 */
public class FileUtil {

    private final static String TAG = "OPT.FILE";

    /**
     * Only MEDIA_MOUNTED counts as writable; a read-only mount returns false, which sends
     * getFileRootPath to internal storage.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the writable check, this also accepts a read-only mount, and it is an instance method
     * rather than a static one.
     */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     *
     * @param childPath 文件夹名字
     * 根据文件夹名字获取指定的File，该方法也会根据子路径自动创建文件夹
     */
    public static File getFileStorageDir(final Context context, String childPath) {
        // DIRECTORY_DOCUMENTS exists only from KITKAT on, so older releases place childPath
        // straight under the app's external files root.
        File file = null;
        try {
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), childPath);
            }else {
                file = new File(context.getExternalFilesDir(null), childPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getFileStorageDir e : " + e.getMessage());
        }

        // mkdirs returns false when the folder already exists as well as when creation fails, so
        // this message alone does not mean the folder is missing; the File is returned either way,
        // and is null only when building it threw.
        if (file == null || !file.mkdirs()) {
            LogUtil.e(TAG, "Directory not created");
        }
        return file;
    }

    public static File getFileInternalDir(final Context context, String childPath) {
        File file = new File(context.getFilesDir(), childPath);
        if (file == null || !file.mkdirs()) {
            LogUtil.e(TAG, "Directory internal not created");
        }
        return file;
    }


    /**
     * 写文件
     * @param filename 文件名
     * @param content 文件内容
     * @param append_mode 添加模式 与覆盖模式
     * @return 是否成功
     */
    public static boolean writeFile(final Context context, String filename, String content, boolean append_mode) {

        FileOutputStream fos = null;
        boolean flag = false;
        try {
            // The name is resolved against getFileRootPath, so filename must be a bare name or a
            // path relative to the log folder.
            File file = new File(getFileRootPath(context), filename);
            LogUtil.d(TAG, "writeFile filename : " + filename + "  content : " + content);
            // With append_mode true the new bytes go after the existing ones, which lets callers
            // add one record per call; false truncates the file first.
            fos = new FileOutputStream(file, append_mode);
            // getBytes uses the platform default charset, which is UTF-8 on Android and so matches
            // the decoding in readFile.
            fos.write(content.getBytes());
            fos.flush();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "writeFile e : " + e.getMessage());
            flag = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * 读文件
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readFile(final Context context, String filePath) {

        String result = "";
        FileInputStream fin = null;
        try {

            // Unlike writeFile, filePath is used as given and is not resolved against the log
            // folder.
            fin = new FileInputStream(filePath);
            // The buffer is sized by available() and filled by a single read; any exception leaves
            // the result as an empty string, which callers check for with TextUtils.isEmpty.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fin != null)
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return result;
    }

    /**
     * 获取存放日志文件的本地路径
     * @param context 上下文
     * @return log路径
     */
    public static File getFileRootPath(final Context context) {
        File file = null;
        try {
            // 判断External Storage是否可用
            if (FileUtil.isExternalStorageWritable()) {
                // On this path the folder ends up as Documents/log under the app's external files
                // folder, or just log there before KITKAT.
                file = FileUtil.getFileStorageDir(context, "log");
            } else {
                file = FileUtil.getFileInternalDir(context , "log"); // 如果不可用，就使用Internal
            }

            // getFileStorageDir returns null only when building the path threw; then an "optLog"
            // folder under the shared external storage root is used, and it is not created here.
            if (file == null) {
                file = new File(Environment.getExternalStorageDirectory(),"optLog");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getFileRootPath e : " + e.getMessage());
        }
        return file;
    }

    /**
     * 获取指定目录中特定扩展名的文件
     * @param rootPath 指定目录
     * @param extension 扩展名
     * @return 找到的文件
     */
    public static ArrayList<String> getFiles(String rootPath, String extension) {

        // Lists only the direct children of rootPath, so subfolders are not searched, and a
        // missing or unreadable folder yields an empty list.
        ArrayList<String> lstFile = new ArrayList<String>();//结果 ArrayList
        File f = new File(rootPath);//把路径名字 变成 File
        File[] files = f.listFiles();//得到 文件夹中所有的 File
        if (files == null) return lstFile;
        if (files.length == 0) return lstFile;

        for (int i = 0; i < files.length; i++)//循环 遍历
        {
            File file = files[i];
            if (file.isFile()) {
                // The extension is the text after the last dot of the full path, so "/x/a1.log"
                // gives "log"; a path with no dot is compared whole, so a file named "100+7" never
                // matches "log".
                if (file.getPath().substring(file.getPath().lastIndexOf(".") + 1).equals(extension)) {
                    lstFile.add(file.getPath());
                }
            }
        }
        return lstFile;
    }

    /**
     * 判断某个路径的文件是否存在
     * @param filePath 文件路径
     * @return 是否存在
     */
    public static boolean exists(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * 判断某个路径的文件是否存在
     * @param file 文件路径
     * @return 是否存在
     */
    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * 删除文件夹及其中的文件
     * @param file 文件夹
     */
    public static void deleteAll(File file) {
        // Works depth first: each child is removed before its folder, because File.delete fails on
        // a folder that still has entries; the individual delete results are ignored.
        if (exists(file)) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                } else {
                    for (int i = 0; i < childFiles.length; i++) {
                        deleteAll(childFiles[i]);
                    }
                    file.delete();
                }
            }
        }
    }

    /**
     * 删除文件
     * @param file 文件路径
     * @return 是否删除成功
     */
    public static boolean delete(File file) {
        // Only regular files are deleted here; a folder or a missing path returns false.
        if (exists(file) && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件
     * @param path 文件路径
     * @return 是否删除成功
     */
    public static boolean delete(String path) {
        if(!TextUtils.isEmpty(path)&&exists(path)){
            return delete(new File(path));
        }
        return false;
    }

    /**
     * 获取日志目录下指定文件的路径
     */
    public static String getFilePath(Context context, String filename) {
        // Joins the root folder's path and the name with a slash, so root /d/log and name a.log
        // give /d/log/a.log; the result is a String, which callers pass to the String overloads of
        // exists and delete.
        return getFileRootPath(context) + "/" + filename;
    }
}
