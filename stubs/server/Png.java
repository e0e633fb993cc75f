package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * 服务端替身用的 PNG 编码：占位图与图形验证码（不依赖 java.awt，无需字体）。
 */
public final class Png {

    /** 5x7 点阵数字 0-9，每行 5 位 */
    private static final int[][] DIGITS = {
            {0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E},
            {0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E},
            {0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F},
            {0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E},
            {0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02},
            {0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E},
            {0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E},
            {0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08},
            {0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E},
            {0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C}
    };

    private static byte[] placeholder;

    private Png() {
    }

    /**
     * 占位图：16x16 的灰色方块，四周一圈深色边。
     */
    public static synchronized byte[] placeholder() {
        if (placeholder == null) {
            int w = 16, h = 16;
            int[] rgb = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
                    rgb[y * w + x] = edge ? 0x8A6D3B : 0xD8CFC4;
                }
            }
            placeholder = encode(w, h, rgb);
        }
        return placeholder;
    }

    /**
     * 图形验证码：把数字串画成图片（每个数字放大 3 倍，带少量干扰点）。
     */
    public static byte[] code(String digits, long seed) {
        int scale = 3, cw = 6 * scale, pad = 4;
        int w = pad * 2 + cw * digits.length(), h = 7 * scale + pad * 2;
        int[] rgb = new int[w * h];
        java.util.Random random = new java.util.Random(seed);
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = random.nextInt(10) == 0 ? 0xB0B0B0 : 0xF4F1EA;
        }
        for (int c = 0; c < digits.length(); c++) {
            int d = digits.charAt(c) - '0';
            if (d < 0 || d > 9) {
                continue;
            }
            int ox = pad + c * cw, oy = pad + random.nextInt(3) - 1;
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if ((DIGITS[d][row] & (0x10 >> col)) == 0) {
                        continue;
                    }
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            int x = ox + col * scale + dx, y = oy + row * scale + dy;
                            if (x >= 0 && y >= 0 && x < w && y < h) {
                                rgb[y * w + x] = 0x7A2E1C;
                            }
                        }
                    }
                }
            }
        }
        return encode(w, h, rgb);
    }

    /**
     * 内容为 text 的二维码图（每个模块 4 像素，四周留白）
     */
    public static byte[] qr(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            int scale = 4;
            int w = m.getWidth() * scale;
            int h = m.getHeight() * scale;
            int[] rgb = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    rgb[y * w + x] = m.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF;
                }
            }
            return encode(w, h, rgb);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按 PNG 规范编码 RGB 图（8 位，颜色类型 2）。
     */
    public static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int p = rgb[y * w + x];
                    raw.write((p >> 16) & 0xFF);
                    raw.write((p >> 8) & 0xFF);
                    raw.write(p & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                zipped.write(buf, 0, n);
            }
            deflater.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(8);
            ihdr.write(2);
            ihdr.write(0);
            ihdr.write(0);
            ihdr.write(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xFF);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }
}
