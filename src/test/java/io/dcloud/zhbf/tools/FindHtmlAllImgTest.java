/*
 * Tests that FindHtmlAllImg.returnImageUrlsFromHtml returns every img src in document order. When
 * there is no image, or the input is empty, it must return an empty array rather than null.
 */
package io.dcloud.zhbf.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FindHtmlAllImgTest {

    @Test
    public void imageUrlsOfTheBodyInOrder() {
        // The three tags vary quoting (double, single and none), letter case and attribute order.
        // The anchor's href among them must not be returned.
        String html = "<html><body><p>a</p><img src=\"https://img.example/1.png\">"
                + "<a href=\"https://link.example\"><IMG class='w' SRC='https://img.example/2.jpg' /></a>"
                + "<p><img width=10 src=https://img.example/3.gif alt=x></p></body></html>";
        assertArrayEquals(new String[]{"https://img.example/1.png", "https://img.example/2.jpg", "https://img.example/3.gif"},
                FindHtmlAllImg.returnImageUrlsFromHtml(html));
    }

    @Test
    public void noImageGivesAnEmptyResult() {
        assertEquals(0, FindHtmlAllImg.returnImageUrlsFromHtml("<p>无图片</p>").length);
        assertEquals(0, FindHtmlAllImg.returnImageUrlsFromHtml("").length);
    }
}
