/*
 * Splits a multipart/form-data body on the boundary from the Content-Type header and keeps each
 * part's name, filename, content type and raw bytes. Unlike the multipart standard, it reads only
 * quoted name and filename values, and it expects CRLF directly after each delimiter, with no
 * padding.
 */
package server;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * multipart/form-data 解析（云存储上传表单）。
 */
public class Multipart {
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;
    }

    public final List<Part> parts = new ArrayList<Part>();

    public static Multipart parse(String contentType, byte[] body) throws UnsupportedEncodingException {
        Multipart form = new Multipart();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            return form;
        }
        byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, "UTF-8");
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int dataEnd = next - 2; // 去掉分隔符前的 CRLF
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            int len = Math.max(0, dataEnd - (headerEnd + 4));
            part.data = new byte[len];
            System.arraycopy(body, headerEnd + 4, part.data, 0, len);
            form.parts.add(part);
            pos = next;
        }
        return form;
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    public String text(String name) throws UnsupportedEncodingException {
        Part p = part(name);
        return p == null ? null : new String(p.data, "UTF-8");
    }

    private static String attr(String line, String name) {
        String key = name + "=\"";
        int i = line.indexOf("; " + key);
        if (i < 0) {
            i = line.indexOf(";" + key);
            if (i < 0) {
                return null;
            }
            i += 1;
        } else {
            i += 2;
        }
        int from = i + key.length();
        int to = line.indexOf('"', from);
        return to < 0 ? line.substring(from) : line.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
