/*
 * Holds the settings of one generated app (titles, colour, language, category, menu layout, link
 * slots, image templates, and the splash, background and navbar images) and moves them to and from
 * a "manifest.json" file. It uses the json object and the load and save inherited from DataTable.
 * loadFromFolder copies keys from that json into the fields, using fixed defaults for missing
 * keys, and editing methods then change the fields in memory. saveToFolder writes the fields back
 * into the same json object before saving, so keys it never writes survive a load-save round trip.
 * Links and nested links are stored by position with placeholders for unready entries, and image
 * templates are matched by uid between links and the images list.
 */
package app.igen.spectrum.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.igen.spectrum.maker.actions.LayoutType
import com.google.gson.Gson
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Constructor defaults only matter for instances that are never loaded. loadFromFolder uses its
 * own fallbacks, which differ for app_sub_title ("" instead of "App Name") and menu_type (GRID
 * instead of null).
 */
data class Manifest(
        var images: MutableList<ImageTemplate> = mutableListOf(),
        var links_nested: MutableList<Link> = mutableListOf(),
        var hex_color_schema: String = "#d7307e",
        var menu_type:LayoutType?=null,
        var age_rating:String? =null,
        var app_title: String?="App Name",
        var app_template: String?=null,
        var description: String?= null,
        var language: String? = "English",
        var language_id: String?="en",
        var icon_name: String?= null,
        var created_by: String?= null,
        var background_image: Any?="default",
        var category_id: String?="bu",
        var links: MutableList<Link> = mutableListOf(),
        var _class: String? = "Manifest",
        var app_sub_title: String?="App Name",
        var category: String?="Business",
        var splash: ImageData? = ImageData(),
        var background: ImageData? = null,
        var navbar_image: ImageData? = null,
        var age_rating_id: String? = null
        ) : DataTable(){

    companion object {
        /**
         * loadFromFolder and saveToFolder spell the same name as a literal, so changing only this
         * constant does not move the file.
         */
        const val ManifestFilename = "manifest.json"
    }

    init {
        // Appends 16 blank links after any that were passed in. loadFromFolder and updateLinks
        // later replace the list, setting its length to the file's array length or to 15.
        for (i in 0 until 16) links.add(Link())
    }

    val allImages: List<ImageData> get() {
        val list = mutableListOf<ImageData>()
        // Walks every template's images in order, drops sample sources and keeps the first
        // occurrence as judged by contains, so an image shared by two templates is listed once.
        images.forEach { imageTemplate ->
            imageTemplate.imageArray.forEach { image ->
                if (!image.isSourceSample()) {
                    if (!list.contains(image)) list.add(image)
                }
            }
        }
        return list
    }

    // Pads the list up to 15 entries and counts the ready ones.
    val numLinks: Int
        get() {
            var numReady = 0
            // Only indices 0 to 14 count. Because init already adds 16 entries, padding happens
            // only after the list has been shortened, and a 16th entry is never counted.
            for (link in 0..14) {
                if (link >= links.size) links.add(Link())
                if (links[link].ready()) numReady++
            }
            return numReady
        }

    fun getLink(linkIndex: Int): Link? {
        // Only the upper bound is checked: any index at or past the end returns null.
        if (linkIndex > links.size-1) return  null
        return links[linkIndex]
    }

    fun setLink(linkIndex:Int,link:Link){
        // An out-of-range index is logged and dropped, and the list is never grown here, so the
        // slot must already exist.
        if (linkIndex>=links.size)
            Log.d("Manifest: ","Index is out of rang.")
        else
            links[linkIndex]=link
    }

    fun loadFromFolder(folderName: String) {
        super.load("$folderName/manifest.json")
        // Each key falls back to a default when absent, and a present key replaces the field even
        // if the constructor set something else.
        category_id = if (json.has("category_id")) json.getString("category_id") else "bu"
        category = if (json.has("category")) json.getString("category") else "Business"
        app_template = if (json.has("app_template")) json.getString("app_template") else null
        created_by = if (json.has("created_by")) json.getString("created_by") else null
        hex_color_schema = if (json.has("hex_color_schema")) json.getString("hex_color_schema") else "#d7307e"
        app_title = if (json.has("app_title")) json.getString("app_title") else "App Name"
        app_sub_title = if (json.has("app_sub_title")) json.getString("app_sub_title") else ""
        description = if (json.has("description")) json.getString("description") else null
        age_rating = if (json.has("age_rating")) json.getString("age_rating") else null
        icon_name = if (json.has("icon_name")) json.getString("icon_name") else null
        // Enum valueOf throws IllegalArgumentException when the upper-cased stored name matches no
        // LayoutType, for example "grid" becomes GRID but an unknown name fails the load. A
        // missing key gives GRID.
        menu_type =if (json.has("menu_type"))
            LayoutType.valueOf(json.getString("menu_type").uppercase()) else
            LayoutType.GRID

        language_id = if (json.has("language_id")) json.getString("language_id") else "en"
        language = if (json.has("language")) json.getString("language") else "English"
        // Images are read before any links, so the makeLinkReady calls below run with this file's
        // templates already in place. An absent key keeps the current list.
        if (json.has("images")) {
            val imagesArray = json.getJSONArray("images")
            images = ArrayList()
            for (index in 0 until imagesArray.length())
                images.add(ImageTemplate(imagesArray.getJSONObject(index)))
        }
        if (json.has("links_nested")) {
            val linksArray = json.getJSONArray("links_nested")
            links_nested = ArrayList()
            for (index in 0 until linksArray.length()) {
                // Non-object entries, such as the "Empty" placeholders written by saveToFolder,
                // become blank Links, so positions match the saved array.
                if (linksArray.get(index) !is JSONObject) {
                    links_nested.add(Link())
                    continue
                }
                // Gson fills the Link fields, and the raw object is also kept in link.json.
                val link = Gson().fromJson<Link>(linksArray.get(index).toString(),Link::class.java)
                link.json = linksArray.getJSONObject(index)
                links_nested.add(link)
            }

            // makeLinkReady runs only after the whole nested list has been built.
            links_nested.forEach { link -> link.makeLinkReady(this) }
        }
        if (json.has("links")) {
            val linksArray = json.getJSONArray("links")
            // The slots padded by init are discarded, and the list takes the file's array length.
            links = ArrayList()
            for (index in 0 until linksArray.length()) {
                val link = Link()
                // Object entries are read through linkJson on the raw object instead of through
                // Gson as links_nested are.
                if (linksArray.get(index) is JSONObject) {
                    link.json = linksArray.getJSONObject(index)
                    link.linkJson()
                }

                links.add(link)
            }
            links.forEach { link -> link.makeLinkReady(this) }
        }

        // Only an object replaces the field. The "default" string that saveToFolder writes for a
        // missing image leaves the current value, so splash keeps its constructor ImageData().
        if (json.has("splash") && json.get("splash") is JSONObject) {
            splash = ImageData(json.getJSONObject("splash"))
        }
        if (json.has("background_image") && json.get("background_image") is JSONObject) {
            background = ImageData(json.getJSONObject("background_image"))
        }
        // The key uses a hyphen, matching the key used in saveToFolder.
        if (json.has("navbar-image") && json.get("navbar-image") is JSONObject) {
            navbar_image = ImageData(json.getJSONObject("navbar-image"))
        }

    }

    fun saveToFolder(folderName: String) {
        val filePath = "$folderName/manifest.json"

        // Putting a null value with Android's org.json removes the key, so null fields such as
        // description disappear from the file and read back through their load defaults.
        json.put("_class", "Manifest");
        json.put("category_id", category_id);
        json.put("category", category);
        json.put("app_template", app_template);
        json.put("hex_color_schema", hex_color_schema);
        json.put("app_title", app_title);
        json.put("app_sub_title", app_sub_title);
        json.put("description", description);
        json.put("menu_type", menu_type);
        json.put("created_by", created_by);
        json.put("age_rating", age_rating);
        json.put("age_rating_id", age_rating_id);
        json.put("language_id", language_id);
        json.put("language", language);
        json.put("icon_name", icon_name);
        // A missing image is written as the string "default", which loadFromFolder skips because
        // it is not an object.
        json.put("splash", splash?.getJson()  ?: "default")
        json.put("background_image", background?.getJson()   ?: "default")
        json.put("navbar-image", navbar_image?.getJson()   ?: "default")

        val array = JSONArray()
        for (index in 0 until links.size) {
            // An unready link is written as "Empty" so indexes stay aligned, and loading turns it
            // back into a blank Link.
            if (links[index].ready()) {
                array.put(links[index].getJson(this))
            } else
                array.put("Empty")
        }

        json.put("links", array)

        val linksNestedArray =JSONArray()
        for (index in 0 until links_nested.size){
            if (links_nested[index].ready()) {
                linksNestedArray.put(links_nested[index].getJson(this))
            } else
                linksNestedArray.put("Empty")
        }
        json.put("links_nested", linksNestedArray)
        val imagesArray= JSONArray()
        for (image in images){
            imagesArray.put(image.json)
        }

        json.put("images", imagesArray)


        super.save(filePath)
    }

    fun updateSplashImage(context: Context, image: Uri, progressListener: (Double) -> Unit, completion: (Boolean) -> Unit) {
        // A fresh temporary ImageData replaces the old splash before the upload starts. On failure
        // the field becomes null rather than the previous image, and every other state reports
        // true.
        this.splash = ImageData()
        splash?.setTemp(true)
        splash?.source?.filename = "splash.png"
        this.splash?.setProgressListener(progressListener)
        this.splash?.uploadAndCreateThumbnails(context,"splash.png",image){
            if (it==ImageUploadingState.failed){
                this.splash = null
                completion (false)
            }else{
                completion (true)
            }}

    }

    fun removeSplashImage() {
        this.splash = null
    }

    fun removeBackgroundImage() {
        background = null;
    }

    fun cleanUpTempImages() {

        // Only template images are cleaned; splash and background are not touched.
        for (imageTemplate in images)
            imageTemplate.cleanUpTempImages();
    }

    fun generateIdForImageTemplate(){
        // Registers in images the template of each link that has at least one image.
        // findImageTemplate is called twice per link.
        for (link in links){
            if (link.findImageTemplate()!=null){
                val imageTemplate = link.findImageTemplate()!!
                getJsonIdImageTemplate(imageTemplate)
            }
        }
    }

    fun getImageTemplate(json: JSONObject): ImageTemplate {
        var it:ImageTemplate?
        when {
            // Keys are tried in the order value, header, image, and the first one holding a string
            // decides. If its uid is not found, a new ImageTemplate built from json is returned
            // without trying later keys, and it is not added to images. Example:
            // {"value":"a","image":"b"} with only "b" in images yields a new template, not "b".
            json.has("value") && json.get("value")is String ->{
                it = images.find {
                    it.uid == json.getString("value")
                }
                return if (it !=null)
                    it
                else ImageTemplate(json)
            }
            json.has("header") && json.get("header")is String ->{
                it = images.find {
                    it.uid == json.getString("header")
                }
                return if (it !=null)
                    it
                else ImageTemplate(json)
            }
            json.has("image") && json.get("image")is String ->{
                it = images.find {
                    it.uid == json.getString("image")
                }
                return if (it !=null)
                    it
                else ImageTemplate(json)
            }
            else -> return ImageTemplate(json)
        }




    }

    fun getJsonIdImageTemplate(imageTemplate: ImageTemplate): Any? {
       var imageTemp:ImageTemplate?=null
        // A template with no images is neither registered nor given an id, and the result is null.
        if (imageTemplate.imageArray.isNotEmpty()) {
                imageTemp= imageTemplate
                setImageTemplate(imageTemplate)
        }
       return  imageTemp?.getUuid()
    }

    private fun setImageTemplate(imageTemplate: ImageTemplate) {
        // indexOf compares with equals, so an equal template is replaced in place and any other is
        // appended.
        val index=images.indexOf(imageTemplate)
        if (index!=-1){
            images[index]=imageTemplate
        } else
            images.add(imageTemplate)
    }



    internal fun setNestedLink(nestedLink: Link) {
        // Every entry with the same uid is removed and the new link is appended, so a replaced
        // nested link moves to the end.
        links_nested = links_nested.filter { it.uid != nestedLink.uid }.toMutableList()
        links_nested.add(nestedLink)

    }

    fun updateLinks(links: List<Link>) {
        this.links.clear()
        // Always rebuilds exactly 15 slots. Entries past index 14 are dropped, and an empty label
        // or a missing position becomes a blank Link. Example: three links with an empty second
        // label give [l0, Link(), l2] followed by 12 blanks.
        for (linkIndex in 0 until 15) {
            val link = if (linkIndex < links.size && links[linkIndex].label.isNotEmpty())
                links[linkIndex] else Link()

            this.links.add(link)
        }
    }

    // The background field gets the given imageData, or a fresh ImageData made from the bitmap.
    fun updateBackgroundImage(context: Context, bitmap: Bitmap, image: Uri, imageData: ImageData? = null, progressListener: (Double) -> Unit, completion: (Boolean) -> Unit) {
        var backgroundData = ImageData()
        // A supplied imageData is used as is: it is not marked temporary, gets no generated image
        // and never receives progressListener.
        if (imageData != null) {
            backgroundData = imageData
        } else {
            backgroundData.setTemp(true)
            backgroundData.source.filename="background.png"
            backgroundData.generateImage(context,bitmap);
            backgroundData.setProgressListener(progressListener)
        }
        // The field is set before the upload finishes and, unlike in updateSplashImage, is not
        // cleared on failure.
        background = backgroundData

        backgroundData.uploadAndCreateThumbnails(context,"background"+".png",image){
            when(it){
            // Only success reports true; a progress state reports false just as a failure does.
            ImageUploadingState.success-> completion (true)
            ImageUploadingState.progress->completion (false)
            ImageUploadingState.failed->completion (false)

            }
        }
    }

    fun getSplashImage(context: Context,completion:(ImageThumbnail?)->Unit) {
       // Both a missing splash and a null source end in completion(null).
       this.splash?.let {
           it.getSource(context,false){
               if (it!=null){
                   completion (it)
                   return@getSource
               }

               completion(null)
           }
       } ?: completion(null)
    }

    fun getBackgroundImage(context: Context,completion:(bitmap:Any?,alpha:Float)->Unit){
        // The first argument is either a file Uri or an Int? resource id. The id is null without
        // an app_template and 0 when no mipmap matches. Alpha is always 0.3.
        if (background == null)  {
            val imageVersion = getAppTemplateImage(context)
            completion (imageVersion,0.3f)
        }
        else{
            background!!.getSource(context,false){
                if (it!=null){
                   val uri= Uri.fromFile(
                       File(
                           it.loadImage(context)
                       )
                   )
                    completion (uri,0.3f)
                } else
                    completion (getAppTemplateImage(context),0.3f)

            }
        }

    }

    private fun getAppTemplateImage(context: Context): Int? {
        if (app_template ==null) return null
        var templateName = app_template as String
        // Removes the text between the first underscore and the ampersand. Example:
        // "night_v2&_sky.png" gives prefix "night", then "_sky.png", then "night_sky.png", and
        // finally the resource name "night_sky".
        if (templateName.contains("&_")) {
            val prefix = templateName.substringBefore("_")
            val indexOfAnd = templateName.indexOf('&')
            if (indexOfAnd != -1) templateName = templateName.substring(indexOfAnd+1,templateName.length )
            templateName = prefix + templateName
        }
        val imageName= templateName.substringBefore(".")

       // getIdentifier returns 0 when the app's package has no mipmap resource with that name.
       return  context.resources.getIdentifier(imageName,"mipmap",context.packageName)
    }

}
