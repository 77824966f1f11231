package uibk.mtk.lang;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up the user-visible texts of the toolkit and the applets in their resource bundles.
 */
public final class Messages
{
   private Messages()
   {
   }

   /**
    * @param bundleName base name of the bundle, e.g. <code>uibk.mtk.draw2d.util.messages</code>
    * @param key the key of the text
    * @return the text, or <code>!key!</code> when the bundle or the key is missing
    */
   public static String getString(String bundleName, String key)
   {
      try
      {
         return ResourceBundle.getBundle(bundleName).getString(key);
      }
      catch (MissingResourceException e)
      {
         return '!' + key + '!';
      }
   }
}
