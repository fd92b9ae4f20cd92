/*
 * Supplies demonstration data for the list screens: companion functions build sample ListRecord
 * lists, or take a caller's list, then reassign avatars and split the records into ListSection
 * groups. Most public getters first run one of the reArrange functions, which overwrite each
 * record's avatarType in place with an image template from generateITData, numbered by the
 * record's position. The grouping getters then walk the records once, opening a new section
 * whenever the grouping key changes from the previous record and otherwise appending to the last
 * section. Because grouping only compares neighbours, records must already be ordered by their key
 * to get one section per key. The sample properties are getters, so each read builds fresh
 * records.
 */
package app.igen.spectrum.data

import app.alert.sheet.ViewCapture
import app.gallery.images.GalleryImage
import app.igen.spectrum.ui.listheader.CircleImageType
import app.igen.spectrum.ui.listheader.ListsType
import app.igen.spectrum.ui.listheader.SquareImageType
import app.dashboard.getCurrentDateString
import app.dashboard.getCurrentTimeString
import app.dashboard.parseDateString

class DefaultListData {

    companion object {

        /**
         * Built anew on each read, so reArrange calls or other edits to returned records never
         * reach later defaults; dates come from getCurrentDateString with monthToShift of 3, 2 and
         * none, and all three share the current time string.
         */
        private val eventListRecords: List<ListRecord>
            get() = listOf(
                    ListRecord(title = "Event 1", date = getCurrentDateString(monthToShift = 3), timeFormat = getCurrentTimeString()),
                    ListRecord(title = "Event 2", date = getCurrentDateString(monthToShift = 2), timeFormat = getCurrentTimeString()),
                    ListRecord(title = "Event 3", date = getCurrentDateString(), timeFormat = getCurrentTimeString()))


        /**
         * Also a getter, so each default contact call gets fresh records; the default contacts
         * give sections D, O, S by last name or A, B, C by first name.
         */
        private val contactList: List<ListRecord>
            get() = listOf(ListRecord(name = "Ann", lastname = "Devon", avatarType = CircleImageType(), isContact = true),
                    ListRecord(name = "Balz", lastname = "Ortiz", avatarType = CircleImageType(), isContact = true),
                    ListRecord(name = "Carine", lastname = "Schmitt", avatarType = CircleImageType(), isContact = true))

        /**
         * Returns three fresh mutable records shaped for the given type; any type without its own
         * branch, including section, category and productSquare, falls to the last branch, whose
         * records carry Group 1 to Group 3 as categories.
         */
        private fun getSampleList(listsType: ListsType): List<ListRecord> {
            return when (listsType) {
                ListsType.simple -> mutableListOf(ListRecord(title = "Title 1", avatarType = CircleImageType()),
                        ListRecord(title = "Title 2", avatarType = CircleImageType()),
                        ListRecord(title = "Title 3", avatarType = CircleImageType()))

                ListsType.simpleDescription -> mutableListOf(ListRecord(title = "Title 1", description = "It’s a description.", isContact = true),
                        ListRecord(title = "Title 2", description = "It’s a description.", isContact = true),
                        ListRecord(title = "Title 3", description = "It’s a description.", isContact = true))

                ListsType.fAQDescription -> mutableListOf(ListRecord(title = "Question 1", description = "It’s a description.", isContact = true),
                        ListRecord(title = "Question 2", description = "It’s a description.", isContact = true),
                        ListRecord(title = "Question 3", description = "It’s a description.", isContact = true))

                ListsType.sorted -> mutableListOf(ListRecord(title = "Title 1", description = "It’s a description.", avatarType = CircleImageType(), isContact = true),
                        ListRecord(title = "Title 2", description = "It’s a description.", avatarType = CircleImageType(), isContact = true),
                        ListRecord(title = "Title 3", description = "It’s a description.", avatarType = CircleImageType(), isContact = true))

                ListsType.productRounded -> mutableListOf(ListRecord(title = "Title 1", description = "It’s a description.", price = "$32.00", avatarType = CircleImageType(), isContact = true),
                        ListRecord(title = "Title 2", description = "It’s a description.", price = "$32.00", avatarType = CircleImageType(), isContact = true),
                        ListRecord(title = "Title 3", description = "It’s a description.", price = "$32.00", avatarType = CircleImageType(), isContact = true))

                else -> mutableListOf(ListRecord(title = "Title 1", category = "Group 1", avatarType = CircleImageType(), isContact = true),
                        ListRecord(title = "Title 2", category = "Group 2", avatarType = CircleImageType(), isContact = true),
                        ListRecord(title = "Title 3", category = "Group 3", avatarType = CircleImageType(), isContact = true))
            }
        }


        fun getSimpleListRecords(list: List<ListRecord>? = null,
                                 type: ListsType = ListsType.simple): List<ListSection> {
            // With no list, productRounded yields an empty list and every other type uses the FAQ,
            // description or plain sample, e.g. simpleIcon gets the plain Title 1 to 3 records.
            val simpleArray = list ?: if (type == ListsType.productRounded) mutableListOf<ListRecord>() else getSampleList(if (type == ListsType.fAQDescription) ListsType.fAQDescription else if (type == ListsType.simpleDescription) ListsType.simpleDescription else ListsType.simple)
            val sections = mutableListOf<ListSection>()

            // Only simpleIcon keeps the avatars and only simpleRounded gets circles; all other
            // types, productRounded included, get square gallery images.
            when (type) {
                ListsType.simpleIcon -> reArrangeIconList(simpleArray)
                ListsType.simpleRounded -> reArrangeRoundedList(simpleArray)
                else -> reArrangeSquareList(simpleArray)
            }
            // All rows go into one untitled section, and the list itself is stored as the rows.
            sections.add(ListSection(rows = simpleArray as MutableList<ListRecord>))
            return sections
        }

        fun getSortedListRecords(list: List<ListRecord>? = null,
                                 type: ListsType = ListsType.sorted): List<ListSection> {
            // Only productSquare and productRounded pick their own sample; getSampleList has no
            // productSquare branch, so that type receives the Group-category records.
            val sortedArray = list ?: getSampleList(if (type == ListsType.productSquare) ListsType.productSquare else if (type == ListsType.productRounded) ListsType.productRounded else ListsType.sorted)
            val sections = mutableListOf<ListSection>()

            when (type) {
                ListsType.sortedIcon -> reArrangeIconList(sortedArray)
                ListsType.sortedSquare -> reArrangeSquareList(sortedArray)
                else -> reArrangeRoundedList(sortedArray)
            }
            sections.sortBy { it.title }

            var previousTitle: String? = null
            sortedArray.forEach { record ->

                val title = record.title!!
                // Groups by the uppercased first character of the title, so a null title throws at
                // the !! and an empty one throws at first(); e.g. Title 1 to Title 3 all map to T
                // and end up as one section T with three rows.
                val firstChar = title.first().toString().uppercase()

                // Only the previous record's key is compared and the list is not sorted here, so
                // an input ordered A, B, A yields three sections rather than two.
                if (firstChar != previousTitle) {
                    val section = ListSection(title = "$firstChar", rows = mutableListOf(record))
                    sections.add(section)
                    previousTitle = firstChar
                } else {
                    // Taking the last section off and adding it back leaves the order unchanged;
                    // the net effect is appending the record to the newest section's rows.
                    val section = sections.removeAt(sections.size - 1)
                    val rows = section.rows
                    rows.add(record)
                    sections.add(section)
                }
            }
            return sections
        }

        /**
         * The default sample is built at call time, while an explicit null fails at the list!!
         * below. Sections follow each run of equal category, with null categories grouped as No
         * Category; the default records, Group 1 to 3, give three one-row sections.
         */
        fun getSectionListRecords(list: List<ListRecord>? = getSampleList(ListsType.section),
                                  type: ListsType = ListsType.section): List<ListSection> {
            val sections = mutableListOf<ListSection>()

            when (type) {
                ListsType.sectionSquare -> reArrangeSquareList(list!!)
                ListsType.sectionIcon -> reArrangeIconList(list!!)
                else -> reArrangeRoundedList(list!!)
            }
            var previousTitle: String? = null
            list.forEach { record ->
                val category = record.category ?: "No Category"
                if (category != previousTitle) {
                    val section = ListSection(title = "$category", rows = mutableListOf(record))
                    sections.add(section)
                    previousTitle = category
                } else {
                    val section = sections.removeAt(sections.size - 1)
                    val rows = section.rows
                    rows.add(record)
                    sections.add(section)
                }
            }
            return sections
        }

        /**
         * Same grouping as getSectionListRecords, differing only in the type values that select
         * square or icon avatars; categories X, X, Y give a section X with two rows and Y with
         * one.
         */
        fun getCategoryListRecords(list: List<ListRecord>? = getSampleList(ListsType.category),
                                   type: ListsType = ListsType.category): List<ListSection> {
            val sections = mutableListOf<ListSection>()

            when (type) {
                ListsType.categorySquare -> reArrangeSquareList(list!!)
                ListsType.categoryIcon -> reArrangeIconList(list!!)
                else -> reArrangeRoundedList(list!!)
            }

            var previousTitle: String? = null
            list.forEach { record ->
                val category = record.category ?: "No Category"
                if (category != previousTitle) {
                    val section = ListSection(title = "$category", rows = mutableListOf(record))
                    sections.add(section)
                    previousTitle = category
                } else {
                    val section = sections.removeAt(sections.size - 1)
                    val rows = section.rows
                    rows.add(record)
                    sections.add(section)
                }
            }
            return sections
        }

        fun getContactListRecords(list: List<ListRecord> = contactList,
                                  sortedByFN: Boolean = false,
                                  type: ListsType = ListsType.contact): List<ListSection> {
            val sections = mutableListOf<ListSection>()

            // Avatars are assigned in input order, before sorting, so the gallery number follows
            // the caller's order; plain contact keeps the avatars as given.
            when (type) {
                ListsType.contactSquare -> reArrangeSquareList(list)
                ListsType.contactRounded -> reArrangeRoundedList(list)
                ListsType.contactIcon -> reArrangeIconList(list)
                else -> {
                }
            }

            // Records are sorted by the chosen name first, then grouped in that order.
            val sortedList = if (sortedByFN) list.sortedWith(compareBy({ it.name }, { it.lastname })) else list.sortedWith(compareBy({ it.lastname }, { it.name }))

            var previousTitle: String? = null
            sortedList.forEach { record ->
                val title = (if (sortedByFN) record.name else record.lastname)!!
                val firstChar = title.first().toString().uppercase()

                if (firstChar != previousTitle) {
                    val section = ListSection(title = "$firstChar", rows = mutableListOf(record))
                    sections.add(section)
                    previousTitle = firstChar
                } else {
                    val section = sections.removeAt(sections.size - 1)

                    val rows = section.rows
                    rows.add(record)

                    sections.add(section)
                }
            }
            return sections
        }

        /**
         * Each record becomes its own section titled by its date string, so two records on the
         * same date still give two sections; a null list throws.
         */
        fun getEventListRecords(list: List<ListRecord>? = eventListRecords): List<ListSection> {
            val sections = mutableListOf<ListSection>()

            // The sorted copy is not used; sections are ordered by date below.
            list!!.sortedWith(compareByDescending { it.date })

            list.forEach { record ->
                val date = record.date
                sections.add(ListSection(title = "$date", rows = mutableListOf(record)))
            }
            // Sorting newest-first and then reversing leaves the sections ordered earliest date
            // first; a title that parseDateString maps to null throws.
            return sections.sortedByDescending { it.title!!.parseDateString()!! }.reversed()
        }


        /**
         * Replaces every record's avatar in place, whatever its current type, with a square image
         * whose template comes from generateITData of the record's 1-based position, e.g. the
         * third record gets gallery3.
         */
        fun reArrangeSquareList(list: List<ListRecord>) {
            var i = 0
            list.forEach {
                i++
                it.avatarType = if (it.avatarType is SquareImageType) {
                    SquareImageType(null, generateITData(i), 1)
                } else {
                    SquareImageType(null, generateITData(i), 1)
                }
            }
        }

        /**
         * Same numbering as reArrangeSquareList but with circle avatars, so a record moved to
         * position 2 gets gallery2 on the next call.
         */
        fun reArrangeRoundedList(list: List<ListRecord>) {
            var i = 0
            list.forEach {
                i++
                it.avatarType = if (it.avatarType is CircleImageType) {
                    CircleImageType(null, generateITData(i), 1)
                } else {
                    CircleImageType(null, generateITData(i), 1)
                }
            }
        }

        fun reArrangeIconList(list: List<ListRecord>) {
            // Icon lists keep their records' avatars unchanged.
        }

        /**
         * Builds a one-image template: num 2 gives the name gallery2 and the file name
         * gallery2.png, and both the generated GalleryImage and the template entry use the URI
         * that ViewCapture.getDrawableUri returns for that name.
         */
        fun generateITData(num: Int): ImageTemplate {
            val template = ImageTemplate()
            val name = "gallery$num"
            val type = ".png"
            val url = "https://samplefiles.example/public/sample/$name"
            val imageData = ImageData(url, name + type)
            imageData.setTemp(false)
            imageData.generateImage(GalleryImage(ViewCapture.getDrawableUri(name = name), null, "", false))
            template.addImage(imageUri = ViewCapture.getDrawableUri(name = name), image = imageData)
            return template
        }
    }
}
