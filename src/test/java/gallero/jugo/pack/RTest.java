/*
 * Checks under Robolectric that R's ids match the resources that are actually packaged. One test
 * resolves every drawable id by type, name and loadable drawable. The other checks that each id in
 * every nested R class names a resource of that class's type.
 */
package gallero.jugo.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyDrawableIdResolvesToADrawableOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : R.drawable.class.getFields()) {
            int id = field.getInt(null);
            // The field name is the failure message, so a failing assertion names the bad id. The
            // type, the entry name and the drawable itself must all resolve.
            assertEquals(field.getName(), "drawable", resources.getResourceTypeName(id));
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertNotNull(field.getName(), resources.getDrawable(id, null));
        }
    }

    @Test
    public void noIdOfRNamesAPackagedResourceOfAnotherType() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                try {
                    // A nested class's simple name, such as drawable or string, must equal the
                    // resource type name. Ids with no packaged resource throw NotFoundException
                    // and are skipped, so only an id that resolves to another type fails.
                    assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(field.getInt(null)));
                } catch (Resources.NotFoundException notPackaged) {
                    // R lists it, but the app ships no such resource.
                }
            }
        }
    }

}
