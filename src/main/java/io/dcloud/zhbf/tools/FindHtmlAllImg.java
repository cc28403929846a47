package io.dcloud.zhbf.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindHtmlAllImg {

    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in the order they appear; none gives an empty array.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls.toArray(new String[0]);
    }
}
