/*
 * Recursively collects image file paths under a stored root directory, filtering by extension
 * according to a shared static flag, and passes a key and source/target paths to Renberex. All
 * state is static, so setRootPath and setFlag must be called before getPngPath.
 */
package com.renberex;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class TiniPng {
    private static String mRootPath;


    public static void setRootPath(String rootPath){
        mRootPath = rootPath;
    }

    /**
     * Appends matches to the caller's list; a null root makes new File throw NullPointerException.
     */
    public static void getPngPath(List<String> list){
        getPngPath(mRootPath,list);
    }

    private static void getPngPath(String strPath, List<String> listFile) {

        File dir = new File(strPath);
        File[] files = dir.listFiles(); // 该文件目录下文件全部放入数组

        // listFiles returns null for a non-directory or unreadable path, so that branch adds
        // nothing.
        if (files == null){
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                getPngPath(file.getAbsolutePath(),listFile);
            } else {
                // Only the test copy is lowercased, so "A.PNG" matches while the original-case
                // path is stored.
                String strFileName = file.getAbsolutePath().toLowerCase();

                // 0: png only, 1: jpg only, 2: png and jpg
                switch (flag) {
                    // Any flag other than 0, 1 or 2 matches no case and collects nothing.
                    case 0:
                        if(strFileName.endsWith(".png")) listFile.add(file.getAbsolutePath());
                        break;
                    case 1:
                        if(strFileName.endsWith(".jpg")) listFile.add(file.getAbsolutePath());
                        break;
                    case 2:
                        if(strFileName.endsWith(".png") || strFileName.endsWith(".jpg")) {
                            listFile.add(file.getAbsolutePath());
                        }
                        break;
                }
            }
        }
    }

    public static void setKey(String key){
        Renberex.setKey(key);
    }

    private static int flag = 0;

    public static void setFlag(int flag){
        TiniPng.flag = flag;
    }

    public static void startTiniPng(String sourcePath, String targetPath) throws IOException {
        Renberex.fromFile(sourcePath).toFile(targetPath);
    }
}
