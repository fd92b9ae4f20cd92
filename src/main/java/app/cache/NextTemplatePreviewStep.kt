package app.cache

/**
 * The completion TemplateLoader hands ViewCapture with each saved preview: steps to the next
 * template, category by category through the selectedIndex categories, and reports the progress
 * (true once the last category is done).
 */
object NextTemplatePreviewStep {
    val callback: () -> Unit = {
        TemplateLoader.run {
            stepIndex++
            templateIndex++
            if (templateIndex >= templateList.size) {
                templateIndex = 0
                categoryIndex++
            }
            val done = categoryIndex >= selectedIndex
            onProgress?.invoke(done, categoryIndex * 100f / selectedIndex)
            if (!done) {
                if (templateIndex == 0) populateTemplates() else loadCurrentTemplate()
            }
        }
    }
}
