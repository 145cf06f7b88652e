// Stand-in for the app's backend server, which cannot be had here (see the class comment).
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend server: the HTML pages the app's WebViews load (article, goods
 * detail, rich-text editor) and the placeholder images it serves (solid-colour PNGs made here).
 */
final class Pages {
    private static final Map<String, Integer> COLOURS = new HashMap<>();

    static {
        String[] rows = {"banner1=3F8EFC", "banner2=2BB673", "banner3=F5A623", "plan1=8E5CF7", "plan2=E0457B",
                "plan3=C9A227", "avatar=B0B0B0", "avatar1=5B9BD5", "avatar2=ED7D31", "avatar3=70AD47",
                "thumb1=4472C4", "thumb2=A5A5A5", "thumb3=FFC000", "cattle1=8B5A2B", "cattle2=A0522D",
                "cattle3=6B4226", "feed1=9ACD32", "feed2=DAA520", "feed3=BDB76B", "icon_post=1E90FF",
                "icon_mall=FF6347"};
        for (String r : rows) COLOURS.put(r.split("=")[0], Integer.parseInt(r.split("=")[1], 16));
    }

    private Pages() {
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;padding:12px;color:#333}img{max-width:100%;margin:4px 0}"
                + ".info{color:#999;font-size:13px}</style></head><body>" + body + "</body></html>";
    }

    static String missing() {
        return page("内容不存在", "<p>内容不存在或已下架</p>");
    }

    static String article(Store.Article a) {
        return page(a.title, "<h2>" + esc(a.title) + "</h2><p class=\"info\">" + a.time + " · 阅读 " + a.hits
                + "</p><div>" + a.content + "</div>");
    }

    static String listing(Store.Listing l) {
        StringBuilder b = new StringBuilder("<h2>").append(esc(l.title)).append("</h2><p class=\"info\">")
                .append(esc(Store.nick(l.seller))).append(" · ").append(l.time).append(" · 浏览 ").append(l.views)
                .append("</p><p>分类：").append(esc(l.category.name)).append("</p>");
        for (Store.Attr a : l.category.attrs) {
            String v = a.values.get(l.attrs.get(String.valueOf(a.id)));
            if (v != null) b.append("<p>").append(esc(a.name)).append("：").append(esc(v)).append("</p>");
        }
        for (String p : l.photos) b.append("<img src=\"").append(esc(p)).append("\">");
        return page(l.title, b.append("<div>").append(l.content).append("</div>").toString());
    }

    static String editor() {
        return page("编辑详情", "<textarea id=\"editor\" style=\"width:100%;height:300px\" placeholder=\"请输入详细内容\">"
                + "</textarea><script>function getUeditorContent(){return document.getElementById('editor').value;}"
                + "</script>");
    }

    /** A 48x48 PNG of the named placeholder's colour, or null for an unknown name. */
    static byte[] image(String name) {
        Integer rgb = COLOURS.get(name);
        if (rgb == null) return null;
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (1 + size * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) (int) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(size);
            d.writeInt(size);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray(), ihdr.size());
            chunk(out, "IDAT", buf, len);
            chunk(out, "IEND", new byte[0], 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        d.writeInt(len);
        d.write(t);
        d.write(data, 0, len);
        d.writeInt((int) crc.getValue());
    }
}
