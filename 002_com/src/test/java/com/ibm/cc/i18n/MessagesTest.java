package com.ibm.cc.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.saas.core.i18n.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * The console's texts come from the application bundle META-INF/ResourceBundle_en.properties.
 */
class MessagesTest {

    @Test
    void messageWithArgumentIsTranslated() {
        // The argument fills the X of the message.
        assertEquals("View schedule", Messages.VIEW_X.args("schedule").translate(Locale.ENGLISH));
    }

    @Test
    void everyMessageHasAText() throws Exception {
        List<String> missing = new ArrayList<String>();
        for (Field field : Messages.class.getDeclaredFields()) {
            // Only static fields of type Message are checked; other members of Messages are
            // skipped.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Message.class) {
                Message msg = (Message) field.get(null);
                // an untranslated message shows its key
                if (msg.translate(Locale.ENGLISH).startsWith(msg.getKey())) {
                    missing.add(field.getName());
                }
            }
        }
        assertTrue(missing.isEmpty(), "no text for " + missing);
    }
}
