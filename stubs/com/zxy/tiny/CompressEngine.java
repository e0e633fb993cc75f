/*
 * Stand-in for com.zxy.tiny 0.x (Tiny image compression, by zhengxiaoyong), written from the app's calls:
 * the step that chooses what to compress into (asFile).
 */
package com.zxy.tiny;

/**
 * source(...) 之后选择压缩的目标
 */
public class CompressEngine {

    private final String source;

    CompressEngine(String source) {
        this.source = source;
    }

    /**
     * 压缩成一个新文件
     */
    public FileCompressEngine asFile() {
        return new FileCompressEngine(source);
    }
}
