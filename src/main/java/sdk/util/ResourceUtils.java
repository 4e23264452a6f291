/*
 * Looks up resource ids in the app's own package by name, either through Resources.getIdentifier
 * for a given resource type or by reflection over the nested classes of the generated R class. The
 * getIdentifier helpers return 0 when a name is unknown. The reflection helpers return 0 or null,
 * and print the stack trace, when the class or the field cannot be found.
 */
package sdk.util;

import android.content.Context;

public class ResourceUtils {
    public static int getColorId(Context context,String value){
        // getIdentifier returns 0 when no color resource has this name.
        return context.getResources().getIdentifier(value,"color",context.getPackageName());
    }

    /**
     * 反射 通过类名 字段名 获取资源id
     *
     * @param styleName 编译后的R内部类名
     * @param idName 资源字段名
     */
    public static int getResourceField(Context context, String styleName, String idName) {
        int resField = 0;
        String packageName = context.getPackageName();
        Class styleClass=null;
        Class[] classes = new Class[0];
        try {
            // R is loaded from the context's package name, so the class is found only when R lives
            // in that package; otherwise ClassNotFoundException is caught and 0 is returned.
            classes = Class.forName(packageName + ".R").getClasses();
            for(int i=0;i<classes.length;i++){
                // Nested class names look like pkg.R$styleable, so the part after '$' is compared
                // with styleName.
                String[]nameParts=classes[i].getName().split("\\$");
                if(nameParts[1].equals(styleName)){
                    styleClass=classes[i];
                    break;
                }
            }


            if (styleClass != null) {
                // The field is static, so the object passed to getInt is ignored; the field must
                // hold an int, or the exception is caught and 0 is returned.
                resField = styleClass.getField(idName).getInt(styleClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resField;
    }

    public static int getDrawableId(Context context, String value) {
        return context.getResources().getIdentifier(value, "drawable", context.getPackageName());
    }

    /**
     * 反射 获取R类中数组字段的值
     * @param styleName 编译后的R内部类名
     * @param idName 资源字段名
     */
    public static int[] getResourceArray(Context context, String styleName, String idName) {
        int[] array = null;
        String packageName = context.getPackageName();
        Class styleClass=null;
        Class[] classes = new Class[0];
        try {
            classes = Class.forName(packageName + ".R").getClasses();
            for(int i=0;i<classes.length;i++){
                String[]nameParts=classes[i].getName().split("\\$");
                if(nameParts[1].equals(styleName)){
                    styleClass=classes[i];
                    break;
                }
            }
            // A field whose value is null or not an array leaves the result null.
            if (styleClass != null&& styleClass.getField(idName).get(styleClass) !=null

                    &&styleClass.getField(idName).get(styleClass).getClass().isArray()) {
                // The cast assumes an int array; an array of another type throws
                // ClassCastException, which the catch turns into a null result.
                array = (int[]) styleClass.getField(idName).get(styleClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    public static int getIdId(Context context, String value) {
        return context.getResources().getIdentifier(value, "id", context.getPackageName());
    }
    public static int getLayoutId(Context context, String value) {
        return context.getResources().getIdentifier(value, "layout", context.getPackageName());
    }
    public static int getMipmapId(Context context, String value) {
        return context.getResources().getIdentifier(value, "mipmap", context.getPackageName());
    }
    public static int getStringId(Context context, String value) {
        return context.getResources().getIdentifier(value, "string", context.getPackageName());
    }
    public static int getStyleId(Context context, String value) {
        return context.getResources().getIdentifier(value, "style", context.getPackageName());
    }

}
