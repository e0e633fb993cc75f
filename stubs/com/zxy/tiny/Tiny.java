/*
 * Stand-in for com.zxy.tiny 0.x (Tiny image compression, by zhengxiaoyong), written from the app's calls:
 * Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(FileCallback).
 */
package com.zxy.tiny;

/**
 * 图片压缩入口。不需要先 init：压缩结果写在临时目录（应用里就是 cache 目录）下的 tiny 文件夹。
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /**
     * 要压缩的图片文件
     */
    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    /**
     * 压缩成文件的参数
     */
    public static class FileCompressOptions {
        /** JPEG 质量 0-100 */
        int quality = 76;
        /** 长边最多多少像素 */
        int maxSize = 1920;

        public FileCompressOptions() {
        }
    }
}
