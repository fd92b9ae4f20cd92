/*
 * Tracks the editing of a manifest's links: the selected link plus its category index into a fixed
 * ten-name list, its template index and its template data. start creates the Manifest,
 * indexSelected loads a link's values into the fields, and categorySelected and templateSelected
 * write choices back into that link. Saving goes through saveManifest, which needs a non-empty
 * folder path.
 */
package app.igen.spectrum.data

import android.content.Context
import android.util.Log
import app.action.TemplateCatalog
import app.alert.sheet.CategoryKind
import java.util.Locale

class ManifestController(
    var level: Int? = null,
    var indexPath: Int? = null,
    var category: Int? = null,
    var manifest: Manifest? = null,
    var link: Link? = null,
    var template: Int? = null,
    var templateData: TemplateData? = null,
    var manifestFolderPath: String? = "",
    var record: ListRecord? = null,
    var levelTitles: Array<String> = emptyArray()
) {
    var selectIndex: Int = 0
    var levelStack: List<State> = emptyList()

    /**
     * True only for category 0 ("lists") or 8 ("content"); throws if category is null or outside
     * 0..9.
     */
    private val isLists: Boolean
        get() = listOf(
            "lists", "feeds", "maps", "images", "media", "actions", "promo", "services", "content", "more"
        )[category!!].uppercase(Locale.ROOT) == "LISTS" ||
                listOf("lists", "feeds", "maps", "images", "media", "actions", "promo", "services", "content", "more")[category!!].uppercase(
                    Locale.ROOT
                ) == "CONTENT"

    /**
     * Does nothing when link is null. With a ready template, category becomes the name's position
     * in the list (-1 if absent); otherwise all three fields are cleared.
     */
    private fun loadLinkData() {
        link?.let { link ->
            if (link.isTemplateReady()) {
                val listCategory = listOf("lists", "feeds", "maps", "images", "media", "actions", "promo", "services", "content", "more")
                val vcCategory = link.category
                category = listCategory.indexOf(vcCategory)
                template = TemplateCatalog.helper.indexOf(CategoryKind.valueOf(vcCategory!!.uppercase(Locale.ROOT)), link.template!!)
                templateData = link.value
            } else {
                templateData = null
                category = null
                template = null
            }
        }
    }

    /**
     * Needs both category and template set, or the !! throws.
     */
    private fun newTemplateData(): TemplateData {
        val k = CategoryKind.valueOf(listOf("lists", "feeds", "maps", "images", "media", "actions", "promo", "services", "content", "more")[category!!].uppercase(Locale.ROOT))
        val templateName = TemplateCatalog.helper.getTemplate(k, template!!).thumbnail
        return TemplateData.getInstance(k.name, templateName)
    }

    /**
     * The link stores the name, e.g. 3 becomes "images".
     */
    fun categorySelected(category: Int) {
        this.category = category
        link?.let {
            link!!.category = listOf("lists", "feeds", "maps", "images", "media", "actions", "promo", "services", "content", "more")[category]
        }
    }

    fun templateSelected(template: Int) {
        // Choosing a different template drops the data of the previous one
        if (this.template != null && (this.template == null || this.template != template)) {
            this.templateData = null
        }

        this.template = template

        if (templateData == null) {
            templateData = newTemplateData()
        }

        // The link gets the same data object, then the template's thumbnail name.
        link?.let { link ->
            link.value = templateData
        }

        link?.let { link ->
            link.template = TemplateCatalog.helper.getTemplate(
                CategoryKind.valueOf(listOf("lists", "feeds", "maps", "images", "media", "actions", "promo", "services", "content", "more")[category!!].uppercase(Locale.ROOT)),
                template
            ).thumbnail
        }
    }

    fun discardCategory() {
        this.template = null
        category = null
        templateData = null
    }

    /**
     * Unlike discardCategory, this also drops the link and indexPath.
     */
    fun clearReferences() {
        category = null
        this.template = null
        templateData = null
        link = null
        indexPath = null
    }

    fun discardRowChanges() {

    }

    /**
     * Lists and content keep their data; other categories lose it.
     */
    fun discardTemplate() {
        if (!isLists) {
            templateData = null
        }
    }

    /**
     * Throws without a manifest; the non-empty links are also written back and saved.
     */
    fun getFilledLinks(context: Context): List<Link> {
        val links = ArrayList<Link>()
        for (link in manifest!!.links) {
            if (!link.isLinkEmpty()) {
                links.add(link)
            }
        }

        updateLinks(context, links)

        return links
    }

    fun getFolderPath(): String {
        return manifestFolderPath!!
    }

    fun setFolderPath(path: String) {
        manifestFolderPath = path
    }

    fun indexSelected(index: Int) {
        selectIndex = index

        link = manifest?.getLink(selectIndex)

        loadLinkData()
    }

    /**
     * The default empty path only logs.
     */
    fun saveManifest(context: Context) {
        val fp = manifestFolderPath
        if (!fp.isNullOrEmpty()) {
            manifest?.let { man ->
                man.saveToFolder(fp)
            }
        } else {
            Log.d("ManifestController:", "Error saving manifest. folder path not specified")
        }
    }

    /**
     * With no folder path, the old path stays and nothing is loaded.
     */
    fun start(folderPath: String? = null) {
        level = 0
        manifest = Manifest()

        folderPath?.let { path ->
            manifestFolderPath = path
            manifest?.loadFromFolder(path)
        }
    }

    /**
     * Throws with no link; completion runs only after a save.
     */
    fun submitIndex(context: Context, completion: () -> Unit): Boolean {
        return if(link!!.ready()){
            saveManifest(context)
            completion()
            true
        } else {
            false
        }
    }

    /**
     * The record keeps the link only while its template is ready.
     */
    fun submitRow() {
        val current = link
        if (current == null) return

        if (current.isTemplateReady()) {
            record?.link = current
        } else {
            record?.link = null
        }

        loadLinkData()
    }

    fun updateLinks(context: Context, links: List<Link>) {
        manifest?.updateLinks(links)
        saveManifest(context)
    }

    /**
     * index comes from indexPath, not from selectIndex.
     */
    fun whereAmI(): Location {
        return Location(level, indexPath, category, template)
    }

    companion object {
        /**
         * Created lazily on first use, with all defaults.
         */
        val shared: ManifestController by lazy { ManifestController() }
    }
}
