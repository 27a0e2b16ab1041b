package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The code writes these resource ids as numbers, so each name in public.xml must keep its value.
 */
public class PublicIdsTest {

    @Test
    public void everyPinnedIdHasItsValueInR() throws Exception {
        String xml = new String(java.nio.file.Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()));
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(xml);
        int count = 0;
        while (m.find()) {
            Class<?> type = Class.forName("unnamed.R$" + m.group(1));
            assertEquals(m.group(2), Long.parseLong(m.group(3), 16), type.getField(m.group(2)).getInt(null));
            count++;
        }
        assertEquals(89, count);
    }
}
