// Stand-in for the AI model behind the backend (not rebuilt): answers are text computed from the
// prompt and the conversation so far, and articles are composed from the form's rows.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Model {
    private Model() {
    }

    /** The reply to a prompt; round is the number of this question in the conversation. */
    static String answer(String persona, String prompt, int round) {
        String p = prompt.trim();
        StringBuilder sb = new StringBuilder();
        if (!persona.isEmpty()) sb.append("我是").append(persona).append("。");
        sb.append("你的第").append(round).append("个问题是“").append(p).append("”。");
        sb.append("它共有").append(p.codePointCount(0, p.length())).append("个字");
        Set<String> words = keywords(p);
        if (!words.isEmpty()) {
            sb.append("，要点是：").append(String.join("、", words));
        }
        sb.append("。");
        if (p.endsWith("?") || p.endsWith("？") || p.contains("吗") || p.contains("什么") || p.contains("怎么")) {
            sb.append("关于这个问题，可以从").append(words.isEmpty() ? "它本身" : words.iterator().next())
                    .append("说起，先弄清它是什么，再看它为什么这样，最后想想怎么做。");
        } else {
            sb.append("倒过来读是“").append(new StringBuilder(p).reverse()).append("”。");
        }
        return sb.toString();
    }

    /** An article from the form's rows (label → value); title is the card's title. */
    static String article(String title, List<String[]> rows) {
        StringBuilder sb = new StringBuilder();
        sb.append(title.isEmpty() ? "无题" : title).append("\n\n");
        List<String> values = new ArrayList<>();
        for (String[] row : rows) {
            if (row[1].isEmpty()) continue;
            values.add(row[1]);
            sb.append(row[0].isEmpty() ? "要求" : row[0]).append("：").append(row[1]).append("。\n");
        }
        sb.append("\n");
        if (values.isEmpty()) {
            sb.append("没有给出任何要求，这里先写下一个开头。");
        } else {
            sb.append("本文围绕").append(String.join("、", values)).append("展开。");
            for (int i = 0; i < values.size(); i++) {
                sb.append("\n\n").append(i + 1).append("、说到“").append(values.get(i)).append("”，")
                        .append("它一共").append(values.get(i).codePointCount(0, values.get(i).length()))
                        .append("个字，却是全文的第").append(i + 1).append("个要点。");
            }
            sb.append("\n\n总之，").append(values.get(0)).append("值得细细体会。");
        }
        return sb.toString();
    }

    /** Splits text into the pieces a stream sends, a few characters each. */
    static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += 4) {
            out.add(new String(cps, i, Math.min(4, cps.length - i)));
        }
        return out;
    }

    /** Runs of letters/digits/CJK characters, in order, each once. */
    private static Set<String> keywords(String text) {
        Set<String> out = new LinkedHashSet<>();
        for (String w : text.split("[\\p{Punct}\\s，。！？、；：“”‘’（）《》]+")) {
            if (w.codePointCount(0, w.length()) >= 2) out.add(w);
            if (out.size() == 3) break;
        }
        return out;
    }
}
