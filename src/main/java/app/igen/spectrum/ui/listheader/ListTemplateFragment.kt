/*
 * Edits a list template in one of two shapes, contact rows grouped by name initial or event rows
 * grouped by date text, and writes the result back to the shared template held by
 * ManifestController. onCreateView loads default or stored sections into mSections, puts an
 * editing header section at index 0, and binds either a ListCellAdapter or an EventSectionAdapter
 * to the RecyclerView with a swipe helper. The adapters then call back into the ActionListener
 * methods. onBoundsChanged blurs every row but the edited one and records mSection and mRow, and
 * pickRowIcon opens the emoji picker or the image cropper. onCarouselOpened or onTemplateAction
 * then files the new row into the section whose title matches and undoes the blur. Changes to
 * mSections are pushed to the adapter with updateSections, section 0 is kept in front whenever the
 * rest are sorted by title, and updateTemplateSections strips that header again when saving.
 */
package app.igen.spectrum.ui.listheader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.emojipicker.EmojiFragment
import app.emojipicker.data.Emoji
import app.igen.spectrum.R
import app.igen.spectrum.data.DefaultListData
import app.igen.spectrum.data.ListRecord
import app.igen.spectrum.data.ListSection
import app.igen.spectrum.data.ListTemplate
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.ListBinding
import app.lists.ui.EventSectionAdapter
import app.lists.ui.ListCellAdapter
import app.lists.ui.SwipeDeleteCallbackBase
import app.menu.model.ActionListener
import app.model.ListRecordHolder
import app.action.ChooseTypeFragment
import app.action.TemplateViewCallbacks
import app.dashboard.getCurrentDateString
import app.dashboard.getCurrentTimeString
import app.igen.spectrum.views.CircleView
import com.makeramen.roundedimageview.RoundedImageView

import com.google.android.material.button.MaterialButton
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.sql.Timestamp
import java.util.Calendar
import java.util.Locale

/**
 * Receives every editing callback itself: clicks through View.OnClickListener, emoji choices
 * through EmojiFragment.EmojiHost and row events from the adapters through ActionListener. Most
 * state lives in mutable fields that one callback writes and a later one reads, so a callback such
 * as onActivityResult relies on fields set by an earlier one such as pickRowIcon.
 */
class ListTemplateFragment : ChooseTypeFragment(), View.OnClickListener, EmojiFragment.EmojiHost,
    ActionListener {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reuses the cropper library's own request code, so the value passed to
         * startActivityForResult in pickRowIcon is the one onActivityResult checks for.
         */
        @JvmField
        val requestCode = CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE

        /**
         * Builds the fragment by assigning fields directly. mListTemplateParams is lateinit and is
         * read in onCreateView, so this must run before the view is created. The mContext set here
         * is replaced by requireContext() once the view is inflated.
         */
        @JvmStatic
        fun newInstance(
            mContext: Context,
            readOnly: Boolean,
            listTemplateParams: ListTypeParams,
            fragmentCreation: TemplateViewCallbacks
        ): ListTemplateFragment {
            val fragment = ListTemplateFragment()
            fragment.mContext = mContext
            fragment.mListTemplateParams = listTemplateParams
            fragment.mReadOnly = readOnly
            fragment.callbacks = fragmentCreation
            return fragment
        }

        /**
         * Saves the edited sections into ManifestController.shared.templateData, which must be a
         * ListTemplate or the cast throws. Before saving, it drops row 0 of section 0, which is
         * the placeholder row that onCreateView inserts. It also drops the whole section when that
         * leaves it empty, so with the single "Name"/"Last Name" or "Add" row placed there, the
         * header disappears and only real sections are stored. mSections must be non-empty and its
         * first section must hold a row, else first() or removeAt(0) throws.
         */
        @JvmStatic
        fun updateTemplateSections(listTemplate: ListTemplateFragment, b: Boolean, flags: Int) {
            // bit 1 of flags selects the default value (true) instead of b
            if (flags and 1 != 0 || b) {
                listTemplate.mSections!!.first().rows.removeAt(0)
                if (listTemplate.mSections!!.first().rows.size == 0) {
                    listTemplate.mSections!!.removeAt(0)
                }
            }

            val template =
                ManifestController.shared.templateData as ListTemplate

            // toMutableList stores a new list object holding the same section instances, so later
            // edits to the sections themselves still reach the template.
            template.sections = listTemplate.mSections!!.toMutableList()

            // Only contact lists keep the name-sort choice; every other list type has search
            // turned off.
            if (listTemplate.mListTemplateParams.listsType === ListsType.contactRounded) {
                template.nameSearch = listTemplate.mNameSearch
            } else {
                template.search = false
            }

        }
    }

    /**
     * Mirrors mIsFirstNameSort after updateNameButtons and is what updateTemplateSections stores
     * as nameSearch; onCreateView seeds it from a stored template.
     */
    var mNameSearch = false
    /**
     * Set in onCarouselOpened when a new initial has no section yet and is a digit 0–9;
     * mAddIsLetter is its A–Z counterpart, and both are reset to false on that new-section path.
     */
    var mAddIsDigit = false
    var mAddIsLetter = false

    /**
     * True once onCarouselOpened or onTemplateAction has put the new row into an existing section;
     * while it stays false a new section is created instead.
     */
    var mAdded = false
    /**
     * True groups contacts by the first letter of the first name; false groups them by the first
     * letter of the first space-separated word of the last name.
     */
    var mIsFirstNameSort = false

    /**
     * Theme color parsed from the manifest's hex_color_schema. onCreateView sets it to 0 at its
     * end in read-only mode, which as a color int is fully transparent.
     */
    @JvmField
    var mOrangeHexColor = 0
    /**
     * Screen width in pixels, handed to the swipe callbacks when onCreateView builds them.
     */
    var mScreenWidth = 0

    var mDisplayMetrics: DisplayMetrics? = null
    /**
     * Running totals fed by onCarouselOpened and onTemplateAction: X grows by the current row
     * height once per section, and Y grows by the current header label height once per row.
     * onBoundsChanged sets the two current values, and nothing in this class resets the totals.
     */
    var mSectionOffsetX = 0
    var mCurrentSectionOffsetX = 0
    var mSectionOffsetY = 0
    var mCurrentSectionOffsetY = 0

    /**
     * Section and row of the row being edited, written by onBoundsChanged and pickRowIcon.
     * onCarouselOpened uses mSection to retitle, and onActivityResult uses one of the two to
     * choose its branch.
     */
    var mSection = 0
    var mRow = 0

    /**
     * Last cropped image from onActivityResult; onCarouselOpened clears it once the row is filed.
     */
    var mAvatarBitmap: Bitmap? = null

    /**
     * Glyph and font name chosen in the emoji picker; onCarouselOpened tests and then clears both
     * after each add or rename.
     */
    var mTxt: String? = null
    var mFont: String? = null

    /**
     * Views handed over by pickRowIcon so that onActivityResult can set the cropped bitmap and
     * corner shape on them. onActivityResult dereferences both with !!, so they must be set before
     * a crop result arrives.
     */
    var mRoundAvatarIcon: RoundedImageView? = null
    var mCircleAvatarIcon: CircleView? = null


    /**
     * Swipe handler attached through ItemTouchHelper: SectionSwipeCallback for event lists,
     * RowSwipeCallback for contact lists.
     */
    @JvmField
    var mLeftButtonFilter: SwipeDeleteCallbackBase? = null
    /**
     * Filled from mListTemplateParams in onCreateView only while still null, so a value set
     * earlier is kept.
     */
    var mListItemType: ListsType? = null
    lateinit var _binding: ListBinding
    var mReadOnly = false
    lateinit var mListTemplateParams: ListTypeParams
    lateinit var mRecyclerView: RecyclerView
    /**
     * Sections shown in the list. Index 0 is the header section holding the add or placeholder
     * row, and the rest are re-sorted by title after each new section. The title-matching loops
     * start at index 1 so they skip the header.
     */
    @JvmField
    var mSections: MutableList<ListSection>? = null
    lateinit var mAdapterRecycler: ListCellAdapter
    /**
     * Flat copy of every row outside section 0, built by buildSections before it regroups them.
     */
    var mAllListRecords: MutableList<ListRecord> = mutableListOf()
    /**
     * Scratch row list for the section currently being built; each new section gets its own fresh
     * list.
     */
    var mContactListRecords: MutableList<ListRecord> = mutableListOf()
    lateinit var mAdapterRecyclerEvent: EventSectionAdapter
    /**
     * Row list for a new event section built in onTemplateAction.
     */
    var mEventRecords = arrayListOf<ListRecord>()
    /**
     * Captured when the fragment object is created. The time picker for any position other than 0
     * therefore starts from that moment, not from the click.
     */
    val mCalendar: Calendar = Calendar.getInstance()
    @JvmField
    var tv: TextView? = null
    /**
     * Set by newInstance and again in onCreateView from requireContext().
     */
    lateinit var mContext: Context

    /**
     * Undoes showIconPicker: it hides the picker container, moves the list back to y 0 after any
     * shift pickRowIcon applied, and removes the EmojiFragment. The removal goes through the
     * activity's fragment manager, the same one showIconPicker used to add it.
     */
    fun hideIconPicker() {
        var listPicker = requireView().findViewById<View>(R.id.listsSectionIconPicker)

        listPicker.visibility = View.GONE
        mRecyclerView.y = 0f
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.listsSectionIconPicker)
        if (fragment != null) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * Regroups all contact rows by initial under the current sort mode and hands the result to the
     * adapter. Section 0 is rebuilt as a fresh placeholder titled "N" for first-name sort or "L"
     * otherwise. For example, in last-name sort the last names "Lee", "Long Smith" and "2nd" have
     * initials '2' and 'L'. That gives a "2" section with one row and an "L" section with two,
     * placed after the placeholder.
     */
    fun buildSections() {
        mAllListRecords = ArrayList()

        // Starts at 1 so the placeholder row of section 0 is not mixed in with real contacts.
        for (i in 1 until mSections!!.size) {
            for (j in 0 until mSections!![i].rows.size) {
                mAllListRecords.add(mSections!![i].rows[j])
            }
        }

        if (mSections != null) {
            // Empties the list in place, so mSections keeps referring to the same list object.
            mSections!!.removeAll(mSections!!)
        }

        if (mIsFirstNameSort) {
            mContactListRecords = ArrayList()
            // Placeholder row; only the section title differs between the two sort modes.
            mContactListRecords.add(
                ListRecord(
                    name = "Name",
                    lastname = "Last Name"
                )
            )
            mSections?.add(
                ListSection(
                    "N",
                    rows = mContactListRecords, index = 0
                )
            )
        } else {
            mContactListRecords = ArrayList()
            mContactListRecords.add(
                ListRecord(
                    name = "Name",
                    lastname = "Last Name"
                )
            )
            mSections?.add(
                ListSection(
                    "L",
                    rows = mContactListRecords, index = 0
                )
            )
        }

        mAdapterRecycler

        // Character codes are taken from the records' own uppercase initials, in ascending order.
        // Sections are therefore produced in code order, so digits come before letters, and every
        // initial gets a section.
        val initialCodes = mAllListRecords.map {
            (if (mIsFirstNameSort) it.name!! else it.lastname!!.split(" ")[0])[0].uppercaseChar().code
        }.toSortedSet()
        // Each record must have a non-null name (first-name sort) or a last name whose first word
        // is non-empty, because [0] on an empty string throws.
        for (i in initialCodes) {

            // A fresh list per initial keeps sections from sharing one row list.
            mContactListRecords = ArrayList()

            val c = i.toChar()
            var records: MutableList<ListRecord> = mutableListOf()

            if (!mIsFirstNameSort) {
                // Pairs each record with the uppercase first letter of the first word of its last
                // name, so "van Dyke" is paired with 'V'.
                val lastNames = ArrayList<ListRecordHolder>()
                for (j in mAllListRecords.indices) {
                    val name = mAllListRecords[j].lastname!!
                    val nameSplit =
                        name.split(" ").toMutableList() as ArrayList<String>
                    var shortenedName: String? = null
                    for (k in nameSplit.indices) {
                        if (k == 0) {
                            shortenedName = nameSplit[k]
                        } else {
                            shortenedName += " " + nameSplit[k]
                        }
                    }
                    lastNames.add(
                        ListRecordHolder(
                            mAllListRecords[j], nameSplit[0][0].uppercaseChar()
                        )
                    )
                }
                for (j in lastNames.indices) {
                    if (lastNames[j].initial == c) {
                        records.add(lastNames[j].listRecord)
                    }
                }
            } else {
                // First-name mode compares the uppercased first character of name directly.
                for (j in mAllListRecords.indices) {
                    val name = mAllListRecords[j].name!!
                    if (name[0].uppercaseChar() == c) {
                        records.add(mAllListRecords[j])
                    }
                }
            }

            // Rows are copied into new records carrying only name, last name and avatar type;
            // other ListRecord fields take their defaults.
            for (j in records.indices) {
                mContactListRecords.add(
                    ListRecord(
                        name = records[j].name,
                        lastname = records[j].lastname,
                        avatarType = records[j].avatarType
                    )
                )
            }

            // Only initials with rows become sections, and index is the row count, e.g. 2 for the
            // "L" section in the example above.
            if (mContactListRecords.size > 0) {
                mSections?.add(
                    ListSection(
                        c.toString(),
                        rows = mContactListRecords, index = mContactListRecords.size
                    )
                )
            }
        }
        // Sends the rebuilt list to the contact adapter.
        mAdapterRecycler.updateSections(mSections)
    }

    /**
     * Puts an EmojiFragment into the listsSectionIconPicker container and makes it visible, with
     * defaultIcon and defaultFont preselected. On a non-null pick, the glyph is drawn in tv with
     * the chosen font and remembered in mTxt/mFont. It is also passed to the adapter as pending
     * title and font, every row in every section switches to FontIconType, and the picker is
     * hidden. A null emoji leaves everything unchanged, including the open picker.
     */
    fun showIconPicker(
        b: Boolean,
        defaultIcon: String,
        defaultFont: String,
        tv: TextView,
        section: Int,
        row: Int
    ) {
        var listPicker = requireView().findViewById<View>(R.id.listsSectionIconPicker)

        listPicker.visibility = View.VISIBLE

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.listsSectionIconPicker, EmojiFragment.newInstance(
                mContext,
                b,
                object : EmojiFragment.EmojiListener {


                    override fun onEmojiSelected(emoji: Emoji?, fontName: String?) {
                        if (emoji != null) {

                            mAdapterRecycler.mIsPickingAvatar = false

                            // The font file name is the lowercased font name plus ".ttf", so the
                            // default "iGenkit" from pickRowIcon loads "igenkit.ttf" from the app
                            // assets.
                            tv.setTypeface(
                                Typeface.createFromAsset(
                                    activity!!.assets,
                                    "${fontName?.lowercase(Locale.getDefault())}.ttf"
                                )
                            )

                            tv.text = emoji.glyph

                            mListTemplateParams

                            // onCarouselOpened tests and then clears these two fields.
                            mTxt = emoji.glyph
                            mFont = fontName

                            // The adapter keeps these pending values, and pickRowIcon reads them
                            // back to reopen the picker on the same glyph and font.
                            mAdapterRecycler.pendingTitle = mTxt
                            mAdapterRecycler.pendingFontName = mFont

                            // Covers section 0 too, unlike the image path in onActivityResult,
                            // which starts at section 1.
                            for (
                            j in 0 until mSections!!.size)
                                for (li in 0 until mSections!![j].rows.size)
                                    (mSections!![j].rows[li]).avatarType =
                                        FontIconType()

                            // Sets the adapter's avatar type that onCarouselOpened gives to rows
                            // it adds later.
                            mAdapterRecycler.avatarType = FontIconType()

                            hideIconPicker()
                        }
                    }

                    override fun onQueryChanged(text: String?) {
                    }

                    override fun onFocusGained() {

                    }

                    override fun onEditorDone() {
                        // Hides the listsIconPicker frame when the picker's editor finishes.
                        view!!.findViewById<FrameLayout>(R.id.listsIconPicker).visibility = View.GONE
                    }
                }, "", defaultIcon, defaultFont, false
            )
        )
        transaction.commit()
    }

    /**
     * Applies a sort mode. With b true, the first-name button gets its drawable and the theme text
     * color, and the last-name button turns transparent with white text; false does the mirror
     * image. It stores the mode in mIsFirstNameSort and mNameSearch only, and regrouping the rows
     * is left to buildSections.
     */
    fun updateNameButtons(view: View, b: Boolean) {
        mIsFirstNameSort = b
        if (b) {
            view.findViewById<TextView>(R.id.list_contact_name_btn).background =
                ContextCompat.getDrawable(mContext, R.drawable.name_background)
            view.findViewById<TextView>(R.id.list_contact_last_name_btn).setBackgroundColor(0)
            view.findViewById<TextView>(R.id.list_contact_last_name_btn).setTextColor(Color.WHITE)
            view.findViewById<TextView>(R.id.list_contact_name_btn).setTextColor(mOrangeHexColor)
        } else {
            view.findViewById<TextView>(R.id.list_contact_last_name_btn).background =
                ContextCompat.getDrawable(mContext, R.drawable.last_name_background)
            view.findViewById<TextView>(R.id.list_contact_name_btn).setBackgroundColor(0)
            view.findViewById<TextView>(R.id.list_contact_name_btn).setTextColor(Color.WHITE)
            view.findViewById<TextView>(R.id.list_contact_last_name_btn)
                .setTextColor(mOrangeHexColor)
        }

        mNameSearch = mIsFirstNameSort

    }

    /**
     * Called when the contact editor reports a name. With carouselOpened true, the new contact
     * goes into the first section after 0 whose title equals the name's uppercased initial, or
     * else into a new section that is then sorted into place. With carouselOpened false, the
     * edited section is retitled to the new initial and re-sorted. Both paths end by clearing
     * blur, re-enabling controls and discarding the pending icon state. For example, in last-name
     * sort "Ann Moss" with sections header, "A", "L" has initial "M", which matches nothing, so a
     * new "M" section goes after "L".
     */
    override fun onCarouselOpened(
        first: String?,
        last: String?,
        carouselOpened: Boolean
    ) {
        if (carouselOpened) {
            // Both names must be non-null and non-empty here, since first() throws on an empty
            // string.
            val firstName = first!!
            val lastName = last!!

            mAdded = false

            requireView().findViewById<MaterialButton>(R.id.btn_list_Done).isEnabled = true
            requireView().findViewById<MaterialButton>(R.id.btn_list_Done).alpha = 1f

            // First name "anna" and last name "lee" give "A" in first-name sort and "L" in
            // last-name sort.
            val initial =
                if (mIsFirstNameSort) {
                    firstName.first().toString().uppercase(Locale.getDefault())
                } else {
                    lastName.first().toString().uppercase(Locale.getDefault())
                }

            // Starts at 1 because section 0 is itself titled "L" or "N", and a contact with that
            // initial would otherwise be filed into the header.
            for (i in 1 until mSections!!.size) {
                if (mIsFirstNameSort) {
                    if (initial == mSections!![i].title) {

                        if (mAdapterRecycler.avatarType != FontIconType()) {
                            if (mAvatarBitmap != null) {
                                // Passes section i and row position 1 to the adapter's addRow.
                                mAdapterRecycler.addRow(
                                    ListRecord(
                                        name = firstName, lastname = lastName,
                                        avatarType = mAdapterRecycler.avatarType
                                    ), i, 1
                                )
                            } else {
                                mAdapterRecycler.addRow(
                                    ListRecord(
                                        name = firstName, lastname = lastName,
                                        avatarType = mAdapterRecycler.avatarType
                                    ), i, 1
                                )
                            }
                        } else {
                            if (!TextUtils.isEmpty(mTxt) && !TextUtils.isEmpty(mFont)) {
                                mAdapterRecycler.addRow(
                                    ListRecord(
                                        name = firstName, lastname = lastName,
                                        avatarType = FontIconType()
                                    ), i, 1
                                )
                            } else {
                                mAdapterRecycler.addRow(
                                    ListRecord(
                                        name = firstName, lastname = lastName,
                                        avatarType = FontIconType()
                                    ), i, 1
                                )
                            }
                        }

                        // A section matched, so the scan stops and the new-section path below is
                        // skipped.
                        mAdded = true
                        break
                    } else {
                        mAdded = false
                    }
                } else {
                    if (initial == mSections!![i].title) {

                        if (mAdapterRecycler.avatarType != FontIconType()) {
                            mAdapterRecycler.addRow(
                                ListRecord(
                                    name = firstName, lastname = lastName,
                                    avatarType = mAdapterRecycler.avatarType
                                ), i, 1
                            )
                        } else {
                            mAdapterRecycler.addRow(
                                ListRecord(
                                    name = firstName, lastname = lastName,
                                    avatarType = FontIconType()
                                ), i, 1
                            )
                        }

                        mAdded = true
                        break
                    } else {
                        mAdded = false
                    }
                }
            }
            // Classifies an initial that has no section yet as an uppercase Latin letter or a
            // digit; anything else, such as "É", sets neither flag.
            if (!mAdded) {
                for (i in 'A'..'Z') {
                    if (i.toString() == initial) {
                        mAddIsLetter = true
                        break
                    }
                }

                if (!mAddIsLetter) {
                    for (j in 0..9) {
                        if (j.toString() == initial) {
                            mAddIsDigit = true
                            break
                        }
                    }
                }
            }

            if (!mAdded) {
                // Builds the single-row list for the new section, with the record taking the
                // adapter's current avatar type.
                mContactListRecords = ArrayList()
                if (mAdapterRecycler.avatarType != FontIconType()) {
                    if (mAvatarBitmap != null) {
                        mContactListRecords.add(
                            ListRecord(
                                name = firstName, lastname = lastName,
                                avatarType = mAdapterRecycler.avatarType
                            )
                        )
                    } else {
                        mContactListRecords.add(
                            ListRecord(
                                name = firstName, lastname = lastName,
                                avatarType = mAdapterRecycler.avatarType
                            )
                        )
                    }
                } else if (!TextUtils.isEmpty(mTxt) && !TextUtils.isEmpty(mFont)) {
                    mContactListRecords.add(
                        ListRecord(
                            name = firstName, lastname = lastName,
                            avatarType = mAdapterRecycler.avatarType
                        )
                    )
                } else {
                    mContactListRecords.add(
                        ListRecord(
                            name = firstName, lastname = lastName,
                            avatarType = mAdapterRecycler.avatarType
                        )
                    )
                }

                if (!mAddIsDigit && !mAddIsLetter) {
                    mSections?.add(
                        ListSection(
                            initial,
                            rows = mContactListRecords, index = 1
                        )
                    )
                } else {
                    mSections?.add(
                        ListSection(
                            initial,
                            rows = mContactListRecords, index = 1
                        )
                    )
                }

                // Cleared here so the next add starts with both flags false.
                mAddIsDigit = false
                mAddIsLetter = false

                // Lifts section 0 out, sorts the rest by title as strings, then puts it back in
                // front. For example, header, "A", "M", "L" becomes header, "A", "L", "M", and
                // digits sort before letters, so "2" comes before "A".
                val sectionToPromote: ListSection = mSections!![0]
                mSections?.removeAt(0)
                mSections?.sortBy { it.title }
                mSections?.add(0, sectionToPromote)
                // The adapter is told about the new section and is then given the whole re-sorted
                // list.
                mAdapterRecycler.addSection(
                    ListSection(
                        initial,
                        rows = mContactListRecords, index = 1
                    )
                )
                mAdapterRecycler.updateSections(mSections)
                mAdded = false
            }


            // Adds the current row height once per section and the current header label height
            // once per row. For example, 3 sections holding 5 rows with heights 40 and 20 add 120
            // to X and 100 to Y.
            for (s in 0 until mSections!!.size) {
                mSectionOffsetX += mCurrentSectionOffsetX
                for (k in 0 until mSections!![s].rows.size) {
                    mSectionOffsetY += mCurrentSectionOffsetY
                }
            }

            mAvatarBitmap = null
        } else {
            // Rename path: only a non-header section is retitled, using the initial of the first
            // or last name depending on the sort mode.
            if (mSection != 0) {

                if (mIsFirstNameSort) {
                    mSections?.get(mSection)!!.title = first!!.first().toString().uppercase(Locale.getDefault())
                } else {
                    mSections?.get(mSection)!!.title = last!!.first().toString().uppercase(Locale.getDefault())
                }


                // Same header-preserving sort as in the add path, since the new title can move the
                // section.
                val sectionToPromote: ListSection = mSections!![0]
                mSections?.removeAt(0)
                mSections?.sortBy { it.title }
                mSections?.add(0, sectionToPromote)
                mAdapterRecycler.updateSections(mSections)
            }
        }
        // Undoes the blur and locked controls that onBoundsChanged set when editing began.
        resetBlur(ListsType.contactRounded)

        setControlsState(true, View.GONE)

        // Pending icon state is cleared so the next row starts without the previous choice.
        mAdapterRecycler.pendingTitle = ""
        mAdapterRecycler.pendingFontName = ""
        mAvatarBitmap = null
        mTxt = null
        mFont = null
    }

    /**
     * Opens a date or time picker for a clicked row text. For dates, the TextView text must look
     * like "<weekday>, <day> <month name> <year>". The part after the last comma starts with a
     * space, so splitting it on spaces gives an empty string and then day, month name and year at
     * indexes 1, 2 and 3. A month name such as "March" becomes 2 through parseMonth, matching the
     * zero-based months the picker takes.
     */
    override fun onItemClicked(
        isDate: Boolean,
        view: View?,
        timestamp: Timestamp?,
        position: Int
    ) {
        tv = view as TextView

        // The event adapter's flag is raised for both date and time clicks, before either picker
        // opens.
        mAdapterRecyclerEvent.mIsDateClicked = true
        if (isDate) {

            val tvDate: String = tv?.text.toString()
            val tvSplitComma: List<String> =
                tvDate.split(",").toTypedArray().toList()
            val tvWithBlank: String? = tvSplitComma[tvSplitComma.size - 1]
            val tvSplitBlank: List<String> =
                tvWithBlank!!.split(" ").toTypedArray().toList()

            // SectionsCallbackHolder is built with this fragment and serves as the date picker's
            // listener.
            val listener = SectionsCallbackHolder(this)
            val year = tvSplitBlank[3].toInt()
            val month: Int = parseMonth(tvSplitBlank[2])
            val day = tvSplitBlank[1].toInt()

            val cal = DatePickerDialog.newInstance(listener, year, month, day)
            cal.setAccentColor(
                Color.parseColor(ManifestController.shared.manifest?.hex_color_schema.toString())
            )

            // The selectable range is 60 years either side of the shown date: a shown year Y
            // allows Y − 60 to Y + 60 on the same day and month.
            val minDate = Calendar.getInstance()
            minDate.set(tvSplitBlank[3].toInt() - 60, parseMonth(tvSplitBlank[2]), tvSplitBlank[1].toInt())

            val maxDate = Calendar.getInstance()
            maxDate.set(tvSplitBlank[3].toInt() + 60, parseMonth(tvSplitBlank[2]), tvSplitBlank[1].toInt())

            cal.setMinDate(minDate)
            cal.setMaxDate(maxDate)


            cal.setVersion(DatePickerDialog.Version.VERSION_2)
            cal.setThemeDark(false)
            cal.show(requireFragmentManager(), "Calander")

        } else {
            // Rows other than position 0 start from mCalendar, i.e. the fragment's creation time.
            // Position 0 reads a fresh Calendar and so starts at the time of the click, and the
            // false argument asks for 12-hour mode.
            val hours = mCalendar[Calendar.HOUR_OF_DAY]
            val minutes = mCalendar[Calendar.MINUTE]
            val listener = TimeSetListener(this)
            val timePickerFragment: TimePickerDialog = if (position != 0) {
                TimePickerDialog.newInstance(listener, hours, minutes, false)

            } else {
                val mCalendarEvent = Calendar.getInstance()
                TimePickerDialog.newInstance(
                    listener,
                    mCalendarEvent.time.hours,
                    mCalendarEvent.time.minutes,
                    false
                )
            }
            timePickerFragment.setAccentColor(
                Color.parseColor(ManifestController.shared.manifest?.hex_color_schema.toString())
            )
            timePickerFragment.show(requireFragmentManager(), "TimePicker")
        }
    }

    /**
     * Called when the event editor finishes. With mHasDate true, mDate is the event title, date
     * the section title and mTime the time text. The row goes into the first section after 0 whose
     * title equals date, or else into a new section that is sorted into place. In every case the
     * blur is cleared and the controls re-enabled.
     */
    override fun onTemplateAction(
        mDate: String?,
        date: String?,
        mTime: String?,
        mHasDate: Boolean
    ) {

        if (mHasDate) {
            val eventTitle = mDate!!
            val eventDate = date!!
            val eventTime = mTime!!

            requireView().findViewById<MaterialButton>(R.id.btn_list_Done).isEnabled = true
            requireView().findViewById<MaterialButton>(R.id.btn_list_Done).alpha = 1f

            mAdded = false

            for (i in 1 until mSections!!.size) {

                if (eventDate == mSections!![i].title) {
                    // A matched date must contain a comma, and the text after its first comma must
                    // split into at least three space-separated parts, or the indexing here
                    // throws.
                    val dateTime = eventDate.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val dateSplitBlank =
                        dateTime[1].split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val month: Int = parseMonth(dateSplitBlank[2])

                    // Adds at row position 1 of the matched section.
                    mAdapterRecyclerEvent.addRow(
                        ListRecord(
                            title = eventTitle, date = eventDate, timeFormat = eventTime
                        ), i, 1
                    )

                    mAdded = true
                    break
                } else {
                    mAdded = false
                }
            }

            if (!mAdded) {
                mEventRecords = ArrayList()
                mEventRecords.add(
                    ListRecord(
                        title = eventTitle, date = eventDate, timeFormat = eventTime
                    )
                )

                // Event sections are created without an index value, unlike contact sections.
                mSections!!.add(
                    ListSection(
                        eventDate,
                        rows = mEventRecords
                    )
                )

                // sortedBy returns a new list, so mSections afterwards points to a different list
                // object, which updateSections hands to the adapter. Titles compare as strings, so
                // sections are ordered by the text of their dates.
                val sectionToPromote: ListSection = mSections!![0]
                mSections!!.removeAt(0)

                mSections = mSections!!.sortedBy { it.title }.toMutableList()
                mSections!!.add(0, sectionToPromote)
                mAdapterRecyclerEvent.updateSections(mSections!!)
                mAdded = false
            }


            // Same offset accumulation as in onCarouselOpened.
            for (s in 0 until mSections!!.size) {
                mSectionOffsetX += mCurrentSectionOffsetX
                for (k in 0 until mSections!![s].rows.size) {
                    mSectionOffsetY += mCurrentSectionOffsetY
                }
            }
        }
        // Runs even when mHasDate is false, so an edit without a date still clears the blur.
        resetBlur(ListsType.event)

        setControlsState(true, View.GONE)

    }

    /**
     * Receives the cropper result started by pickRowIcon. On RESULT_OK it loads the cropped image
     * and shapes the saved views: circle (corner radius 100, circle on) when the adapter's avatar
     * type is circle, square (radius 15) otherwise. It then sets that type on every row after
     * section 0 and puts the bitmap into the saved RoundedImageView. Any other result code leaves
     * all state unchanged, including mIsPickingAvatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            val result = CropImage.getActivityResult(intent)

            if (resultCode == Activity.RESULT_OK) {


                val url = result.uri
                val bitmap = MediaStore.Images.Media.getBitmap(mContext.contentResolver, url)

                val mType =
                    if (mAdapterRecycler.avatarType == CircleImageType()) {
                        CircleImageType()
                    } else {
                        SquareImageType()
                    }

                if (mType == CircleImageType()) {
                    mRoundAvatarIcon!!.setCornerRadius(100.0f)
                    mCircleAvatarIcon!!.setCircle(true)
                } else {
                    mRoundAvatarIcon!!.setCornerRadius(15.0f)
                    mCircleAvatarIcon!!.setCircle(false)
                }
                mCircleAvatarIcon!!.invalidate()


                for (j in 1 until mSections!!.size) {
                    for (li in 0 until mSections!![j].rows.size) {
                        (mSections!![j].rows[li]).avatarType = mType
                    }
                }

                // Sorted lists test the edited row and other types the edited section; only a
                // non-zero index also notifies adapter position 1.
                if ((if (mListTemplateParams.listsType === ListsType.sorted) {
                        mRow != 0
                    } else {
                        mSection != 0
                    })
                ) {
                    mAdapterRecycler.notifyItemChanged(1)
                    mAvatarBitmap = bitmap
                    mRoundAvatarIcon?.setImageBitmap(bitmap)
                    // Cleared after use, so the next crop needs pickRowIcon to supply a view
                    // again.
                    mRoundAvatarIcon = null
                } else {
                    mRoundAvatarIcon?.setImageBitmap(bitmap)
                    mRoundAvatarIcon = null
                    mAvatarBitmap = bitmap
                }

                // Ends avatar picking in the adapter.
                mAdapterRecycler.mIsPickingAvatar = false
            }
        }
    }

    override fun onTemplateSelected(item: String?, initialSelection: Boolean) {
    }

    override fun onTextAction(name: String?, date: String?, time: String?, hasDate: Boolean) {
    }

    override fun onShareAction(first: String?, last: String?, carouselOpened: Boolean) {
    }

    /**
     * Add-button click: sets the matching adapter's add flag and redraws its whole list, but only
     * while that adapter reports the add action as clickable. Any type other than contactRounded
     * goes to the event adapter, which onCreateView assigns only for event lists.
     */
    override fun onClick(v: View?) {


        if (mListTemplateParams.listsType === ListsType.contactRounded) {
            if (mAdapterRecycler.mIsAddClickable) {
                mAdapterRecycler.mIsClickedOnAdd = true
                mAdapterRecycler.notifyDataSetChanged()
            }
        } else {

            if (mAdapterRecyclerEvent.mIsAddClickable) {
                mAdapterRecyclerEvent.mIsClickedOnAdd = true
                mAdapterRecyclerEvent.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the editor in order: inflate, read the screen width, pick theme colors, load
     * sections, insert the header section at index 0, then create the adapter and swipe helper for
     * the list type. For lists that are neither event nor contactRounded, no sections are loaded
     * and no adapter is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ListBinding.inflate(inflater, container, false)
        mContext = requireContext()
        // The screen width is read first, so the row callbacks below are given it.
        mDisplayMetrics = resources.displayMetrics
        mScreenWidth = mDisplayMetrics!!.widthPixels
        val v = binding.root


        if (mListItemType == null) {
            mListItemType = mListTemplateParams.listsType
        }


        // parseColor needs a valid color string such as "#FF8000" and throws
        // IllegalArgumentException for a malformed one.
        mOrangeHexColor = Color.parseColor(
            ManifestController.shared.manifest?.hex_color_schema
        )
        v.findViewById<RelativeLayout>(R.id.top_bar_list)
            .setBackgroundColor(mOrangeHexColor)
        v.findViewById<MaterialButton>(R.id.btn_list_Done)
            .setBackgroundColor(Color.WHITE)
        v.findViewById<MaterialButton>(R.id.btn_list_Done).setTextColor(mOrangeHexColor)
        binding.primaryButton.setBackgroundColor(mOrangeHexColor)
        binding.secondaryButton.setBackgroundColor(Color.WHITE)
        binding.secondaryButton.setTextColor(mOrangeHexColor)

        // Editable mode only: shows Done and back, and tints the add-header container 5 % darker
        // than the theme color. For example, "#FF8000" gives red 242, green 121 and blue 0 (each
        // channel times 0.95, truncated), with alpha unchanged.
        if (!mReadOnly) {
            v.findViewById<RelativeLayout>(R.id.section_shade_color_container)
                .setBackgroundColor(mOrangeHexColor)
            v.findViewById<MaterialButton>(R.id.btn_list_Done).visibility = View.VISIBLE
            v.findViewById<ImageView>(R.id.btnListBack).visibility = View.VISIBLE
            v.findViewById<FrameLayout>(R.id.list_add_header_container)
                .setBackgroundColor(
                    Color.argb(
                        Color.alpha(mOrangeHexColor),
                        Math.max((Color.red(mOrangeHexColor) * 0.95f).toInt(), 0),
                        Math.max((Color.green(mOrangeHexColor) * 0.95f).toInt(), 0),
                        Math.max((Color.blue(mOrangeHexColor) * 0.95f).toInt(), 0)
                    )
                )
        }

        mRecyclerView = binding.itemList


        v.findViewById<EditText>(R.id.lists_sectioned_temp_edit_text_title_section)
            .setText(mListTemplateParams.title)

        val linearLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = linearLayoutManager
        val listsIconPicker =
            v.findViewById<FrameLayout>(R.id.listsSectionIconPicker)

        listsIconPicker.setOnClickListener(ShowViewClickListener(this, v))

        v.findViewById<TextView>(R.id.list_contact_last_name_btn)
            .setTextColor(mOrangeHexColor)
        if (mSections != null) {
            for (s in mSections!!) {
                s.rows
            }
        }

        // Starts empty, so types other than event and contactRounded keep no sections.
        mSections = ArrayList()
        when (mListTemplateParams.listsType) {
            ListsType.event -> {
                mSections =
                    DefaultListData.getEventListRecords() as MutableList<ListSection>
            }
            ListsType.contactRounded -> {
                mSections = DefaultListData.getContactListRecords(
                    type = mListTemplateParams.listsType
                ) as MutableList<ListSection>

            }

            else -> {

            }
        }
        // Applies the current mNameSearch (false unless set earlier), i.e. last-name mode, before
        // any stored template is read.
        updateNameButtons(v, mNameSearch)

        // In editable mode a stored ListTemplate overrides the defaults: its nameSearch if set,
        // and its sections if there are any. The cast does not copy, so mSections is then the
        // template's own list object until a later method replaces it.
        if (!mReadOnly) {
            val template = ManifestController.shared.templateData
            if (template is ListTemplate) {
                if (template.nameSearch != null) {
                    mNameSearch = template.nameSearch!!
                    updateNameButtons(v, mNameSearch)
                }
                if (template.sections.isNotEmpty()) {
                    mSections = template.sections as MutableList<ListSection>
                }
            }
        }

        when (mListTemplateParams.listsType) {
            ListsType.event -> {
                binding.bottomBar.visibility = View.GONE
                binding.topFrame.visibility = View.GONE
                // Event header row titled "Add" with the current date and time strings, under a
                // section titled with the current date.
                val records = arrayOf(
                    ListRecord(
                        title = "Add",
                        date = getCurrentDateString(),
                        timeFormat = getCurrentTimeString()
                    )
                )

                val list = arrayListOf(*records)

                mSections?.add(
                    0, ListSection(
                        getCurrentDateString(),
                        rows = list, index = 0
                    )
                )

                // The adapter is given the mSections list object and this fragment as listener.
                mAdapterRecyclerEvent = EventSectionAdapter(mContext, mSections, this)
                mLeftButtonFilter =
                    SectionSwipeCallback(this, mScreenWidth, mContext)
                val itemTouchHelpCallback =
                    ItemTouchHelper(mLeftButtonFilter!!)
                itemTouchHelpCallback.attachToRecyclerView(mRecyclerView)
                mRecyclerView.adapter = mAdapterRecyclerEvent
            }
            ListsType.contactRounded -> {
                v.findViewById<LinearLayout>(R.id.lists_contact_sort_by_container).visibility =
                    View.VISIBLE
                // Contact header: one placeholder row under the title "L", matching last-name
                // mode.
                val contactRecords = arrayListOf(
                    ListRecord(
                        name = "Name",
                        lastname = "Last Name"
                    )
                )
                // This inserted header is what updateTemplateSections removes again when saving.
                mSections!!.add(0, ListSection("L", rows = contactRecords, index = 0))
                mAdapterRecycler = ListCellAdapter(mContext, mSections!!, this, ListsType.contactRounded)
                mLeftButtonFilter =
                    RowSwipeCallback(this, mScreenWidth, mContext)
                val itemTouchHelper =
                    ItemTouchHelper(mLeftButtonFilter!!)
                itemTouchHelper.attachToRecyclerView(mRecyclerView)
                mRecyclerView.adapter = mAdapterRecycler
            }

            else -> {

            }

        }


        // Each listener is constructed with this fragment and, for most, the root view.
        binding.secondaryButton.setOnClickListener(
            ExpandHeaderClickListener(v, this)
        )

        binding.primaryButton.setOnClickListener(DoneButtonClickListener(this, v))

        // Registered on every onCreateView call, on the new root view's tree.
        v.viewTreeObserver.addOnGlobalLayoutListener(
            HeaderLayoutListener(v, this)
        )

        // The name button shares ShowViewClickListener with the icon picker container, and the
        // last-name button uses HideViewClickListener.
        v.findViewById<TextView>(R.id.list_contact_name_btn)
            .setOnClickListener(ShowViewClickListener(this, v))

        v.findViewById<TextView>(R.id.list_contact_last_name_btn)
            .setOnClickListener(HideViewClickListener(this, v))

        v.findViewById<ImageView>(R.id.btnListBack).setOnClickListener(DismissClickListener(this, v))

        v.findViewById<MaterialButton>(R.id.btn_list_Done)
            .setOnClickListener(SaveTitleClickListener(this))

        // Recomputed last: read-only mode sets it to 0, so the top bar background set below is
        // fully transparent, while controls styled above keep the parsed color.
        mOrangeHexColor = if (mReadOnly) {
            0
        } else {
            Color.parseColor(
                ManifestController.shared.manifest?.hex_color_schema
            )
        }

        v.findViewById<RelativeLayout>(R.id.top_bar_list)
            .setBackgroundColor(mOrangeHexColor)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPositionChanged(section: Int, row: Int) {
    }

    /**
     * Called when the adapter starts editing a row. It marks every section as showing blur and
     * blurs every row except row id of the given section; section 2 with id 0 leaves only that one
     * row sharp. It then records mSection and mRow, locks the controls and shows the blur
     * overlays. Finally it stores the row height and header label height used by the offset
     * totals.
     */
    override fun onBoundsChanged(
        id: Int,
        section: Int,
        rowHeight: Int,
        headerLabelHeight: Int
    ) {
        if (mListTemplateParams.listsType === ListsType.contactRounded) {
            for (s in 0 until mSections!!.size) {
                mSections!![s].showBlur = true
                for (r in 0 until mSections!![s].rows.size) {
                    if (s != section) {
                        mSections!![s].rows[r].isBlur = true
                    } else {
                        mSections!![s].rows[r].isBlur = r != id
                    }
                }
            }
            mAdapterRecycler.updateSections(mSections)
        } else {
            for (s in 0 until mSections!!.size) {
                mSections!![s].showBlur = true
                for (r in 0 until mSections!![s].rows.size) {
                    if (s != section) {
                        mSections!![s].rows[r].isBlur = true
                    } else {
                        mSections!![s].rows[r].isBlur = r != id
                    }
                }
            }
            mAdapterRecyclerEvent.updateSections(mSections)
        }

        mSection = section
        mRow = id

        setControlsState(false, View.VISIBLE)

        mCurrentSectionOffsetX = rowHeight
        mCurrentSectionOffsetY = headerLabelHeight
    }

    /**
     * Starts icon picking for one row. Image types save the views and launch the cropper, with a
     * rectangle crop for square icons, an oval otherwise, and a 1:1 ratio in both cases. Font
     * icons swap the image view for the text view and open the emoji picker, which may shift the
     * list up. The picker opens on the adapter's pending glyph and font when a font is pending,
     * and otherwise on an empty glyph with "iGenkit".
     */
    override fun pickRowIcon(
        section: Int,
        row: Int,
        type: ListIconType?,
        icon: RoundedImageView?,
        imageView: RoundedImageView?,
        fontText: TextView?,
        circleIcon: CircleView?
    ) {
        mRow = row
        mSection = section

        // Image types remember the views and start the crop. The crop result in onActivityResult then sets their
        // bitmap and shape, which is why those views must be set before that result arrives.
        if (type !is FontIconType) {
            mRoundAvatarIcon = icon
            mCircleAvatarIcon = circleIcon
            startActivityForResult(CropImage.activity().setCropShape(if (type is SquareImageType) CropImageView.CropShape.RECTANGLE else CropImageView.CropShape.OVAL).setAspectRatio(1, 1).getIntent(mContext), requestCode)
        } else {
            icon!!.visibility = View.GONE
            fontText!!.visibility = View.VISIBLE
            var mImg = ""
            var mFnt = "iGenkit"

            if (!TextUtils.isEmpty(mAdapterRecycler.pendingFontName)) {
                mImg = mAdapterRecycler.pendingTitle
                mFnt = mAdapterRecycler.pendingFontName
            }

            showIconPicker(true, mImg, mFnt, fontText, section, row)
            val locationOfViewInWindow = IntArray(2)
            mRecyclerView.getLocationOnScreen(locationOfViewInWindow)
            // Worked numbers at density 2 with a 1000 px container: dropDown is 580 px and
            // yRelative 420. A font view at screen y 500 gives leadSpace 558, so the list moves up
            // 138 px, and hideIconPicker later moves it back to 0.
            val dropDown = 290f * resources.displayMetrics.density
            val yRelative =
                (requireView().findViewById<RelativeLayout>(R.id.section_shade_color_container)).height - dropDown
            val locationOfViewInWindow2 = IntArray(2)
            fontText.getLocationOnScreen(locationOfViewInWindow2)

            val leadSpace = (29 * resources.displayMetrics.density) + locationOfViewInWindow2[1]


            // shift the list up when the picked row would be covered by the icon picker
            if (yRelative <= leadSpace) {
                val scrollToFix = leadSpace - yRelative
                mRecyclerView.y = 0f - scrollToFix
            }
        }
    }

    /**
     * Switches between the normal and editing states. enabled turns the back, title, Done and both
     * name-sort controls on or off. visibility goes to the bottom frame and the two blur overlays,
     * and the add header and primary button get the opposite. onBoundsChanged calls it with
     * (false, VISIBLE), and the finishing callbacks call it with (true, GONE).
     */
    fun setControlsState(enabled: Boolean, visibility: Int) {
        val buttonsVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE

        requireView().findViewById<ImageView>(R.id.btnListBack).isEnabled = enabled
        requireView().findViewById<EditText>(R.id.lists_sectioned_temp_edit_text_title_section).isEnabled = enabled
        requireView().findViewById<MaterialButton>(R.id.btn_list_Done).isEnabled = enabled
        requireView().findViewById<TextView>(R.id.list_contact_name_btn).isEnabled = enabled
        requireView().findViewById<TextView>(R.id.list_contact_last_name_btn).isEnabled = enabled

        binding.bottomFrame.visibility = visibility
        requireView().findViewById<View>(R.id.bottomBlur).visibility = visibility


        // The top blur is sized to the top bar's measured height, which is 0 before the first
        // measure pass.
        val actionBarHeight = requireView().findViewById<RelativeLayout>(R.id.top_bar_list).measuredHeight
        val params = requireView().findViewById<View>(R.id.topBlur).layoutParams
        params.height = actionBarHeight
        requireView().findViewById<View>(R.id.topBlur).layoutParams = params
        requireView().findViewById<View>(R.id.topBlur).visibility = visibility


        requireView().findViewById<FrameLayout>(R.id.list_add_header_container).visibility = buttonsVisibility
        // A returning primary button fades from alpha 0 over 400 ms, and its visibility is set
        // after a 400 ms delay on a Handler tied to the calling thread's looper; hiding happens at
        // once.
        if (buttonsVisibility == View.VISIBLE) {
            animateView(binding.primaryButton)
            Handler().postDelayed({
                binding.primaryButton.visibility = buttonsVisibility
            }, 400)
        } else {
            binding.primaryButton.visibility = buttonsVisibility
        }

    }

    /**
     * Clears every blur flag set by onBoundsChanged, sends the sections to the adapter of the
     * given type, and fades the whole list back in.
     */
    fun resetBlur(type: ListsType) {
        if (type === ListsType.contactRounded) {
            for (s in 0 until mSections!!.size) {
                mSections!![s].showBlur = false
                for (r in 0 until mSections!![s].rows.size) {
                    mSections!![s].rows[r].isBlur = false
                }
            }
            mAdapterRecycler.updateSections(mSections)
        } else {
            for (s in 0 until mSections!!.size) {
                mSections!![s].showBlur = false
                for (r in 0 until mSections!![s].rows.size) {
                    mSections!![s].rows[r].isBlur = false
                }
            }
            mAdapterRecyclerEvent.updateSections(mSections)
        }



        animateView(mRecyclerView)
    }

    /**
     * Reading this before onCreateView has assigned _binding throws, as _binding is lateinit.
     */
    val binding: ListBinding get() = _binding

    /** Fades view in, as the add/delete controls come back. */
    fun animateView(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(400).start()
    }


    /**
     * Maps a full English month name to a zero-based month, as Calendar and the date picker
     * expect; the match is case-sensitive. "January" gives 0 and "March" gives 2, while any other
     * text, such as "march", falls to 0 and returns -1.
     */
    fun parseMonth(value: String): Int {
        val date = value
        return (when (date) {
            "January" -> {
                1
            }
            "February" -> {
                2
            }
            "March" -> {
                3
            }
            "April" -> {
                4
            }
            "May" -> {
                5
            }
            "June" -> {
                6
            }
            "July" -> {
                7
            }
            "August" -> {
                8
            }
            "September" -> {
                9
            }
            "October" -> {
                10
            }
            "November" -> {
                11
            }
            "December" -> {
                12
            }
            else -> {
                0
            }
        } - 1)
    }

}
