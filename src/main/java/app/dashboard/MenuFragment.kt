/*
 * Drives an account and stats menu: onCreateView inflates fragment_menu and binds its views by id,
 * onViewCreated fills the account fields from UserData.sharedData and wires their listeners, and
 * onResume redraws the eight badges from BadgesController. Edits flow back two ways: text fields
 * copy their text into getUserInfo().socialData when they lose focus, and picker dialogs hand
 * choices to listener objects that hold this fragment. The binding field is the shared state;
 * every view getter goes through it, so they work only from onCreateView until onDestroy. Touches
 * on the body layout feed a gesture detector that calls back into this fragment, and a left swipe
 * goes to the dashboard activity.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import app.alert.sheet.AlertFragment
import app.alert.sheet.SwipeDirection
import app.alert.sheet.SwipeGestureListener
import app.alert.sheet.ViewCapture
import app.igen.spectrum.R
import app.igen.spectrum.SpectrumApplication
import app.igen.spectrum.dashboard.DashboardContainerActivity
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.Badges
import app.igen.spectrum.data.BadgesController
import app.igen.spectrum.data.ImageData
import app.igen.spectrum.data.UserData
import app.igen.spectrum.data.UserDataKt.getUserInfo
import app.igen.spectrum.databinding.MainBinding
import app.igen.spectrum.databinding.ToolbarBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The context and listener come in through the constructor rather than from the fragment's
 * attachment. onSwipe casts the listener to DashboardContainerActivity, so a left swipe throws
 * ClassCastException if any other FragmentMarker is passed.
 */
class MenuFragment(mContext: Context, slideListener: FragmentMarker) : Fragment(), View.OnClickListener,
    View.OnFocusChangeListener, SwipeGestureListener {
    /**
     * Inside this class the name context means this field, not Fragment.getContext(), which is why
     * showPickerDialog calls super.getContext() to reach the attached context.
     */
    @JvmField var context = mContext
    /**
     * Read only by onSwipe.
     */
    private val listener = slideListener


    // Map to store language codes and corresponding names
    @JvmField val languages = mapOf(
        "de" to "Deutsche",
        "fr" to "Français",
        "en" to "English",
        "es" to "Spanish",
        "it" to "Italiano",
        "pt" to "Português",
        "sv" to "Svenska",
        "zh" to "中文（简体）",
        "ar" to "العربية",
        "ja" to "日本語",
        "uk" to "Yкраїнська",
        "hi" to "हिंदी",
        "th" to "ไทย (ไทย)",
        "nl" to "Nederlands",
        "ru" to "Pусский",
        "el" to "Ελληνικά",
        "id" to "Indonesia",
        "bn" to "বাংলা",
        "mn" to "Монгол",
        "vi" to "Tiếng Việt",
        "ko" to "한국어(조선민주주의인민공화국)",
        "pa" to "ਪੰਜਾਬੀ"
    )

    // For Date Picker..
    private var year: Int? = null
    /**
     * Zero-based, as Calendar.MONTH returns it; these three are written by createDatePicker just
     * before the dialog is built and are not read anywhere else here.
     */
    private var month: Int? = null
    private var day: Int? = null
    /**
     * Null until onCreateView and again after onDestroy; the code dereferences it with !!, so any
     * view access outside that window throws NullPointerException.
     */
    @JvmField var binding: MainBinding? = null

    // BottomSheet Views...
    private val menuBtnLogout
        get() = bottomView.menuBtnLogout

    // BottomSheet Container Account Views..
    private val menuTextUserId
        get() = bottomView.menuTextUserId
    /**
     * Each getter here resolves through bottomView on every read, so it holds no view itself and
     * always returns the view from the current binding.
     */
    private val menuEditTextPhone
        get() = bottomView.menuEditTextPhone
    private val menuEditTextEmail
        get() = bottomView.menuEditTextEmail
    private val menuBtnFaq
        get() = bottomView.menuBtnFaq
    private val menuEditTextCity
        get() = bottomView.menuEditTextCity
    private val menuEditTextFullName
        get() = bottomView.menuEditTextFullName
    private val menuBtnGender
        get() = bottomView.menuBtnGender
    private val menuBtnDateOfBirth
        get() = bottomView.menuBtnDateOfBirth
    private val menuBtnCountry
        get() = bottomView.menuBtnCountry
    private val menuBtnLanguage
        get() = bottomView.menuBtnLanguage

    // Status..
    private val menuTextTotalViewsCount
        get() = bottomView.menuTextTotalViewsCount
    /**
     * The stats counters below are written only by updateStats.
     */
    private val menuTextTotalSharesCount
        get() = bottomView.menuTextTotalSharesCount
    private val menuTotalInCompleteTextViewCount
        get() = bottomView.menuTotalInCompleteTextViewCount
    private val menuTotalPublishTextViewCount
        get() = bottomView.menuTotalPublishTextViewCount
    private val menuTotalUnPublishTextViewCount
        get() = bottomView.menuTotalUnPublishTextViewCount

    // Stats..
    val bottomView: ToolbarBinding2
        get() = binding!!.toolbar

    // Cache of views, cleared when the view is destroyed
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The calendar starts at today and is moved to the stored birth date only when that date
     * parses. The same calendar object goes to BirthdayPickerListener, so the listener and the
     * dialog's initial year, month and day start from the same date.
     */
    @SuppressLint("RestrictedApi")
    fun createDatePicker(theme: Int): DatePickerDialog {

        // Get the current date
        val calendar = Calendar.getInstance()

        // If date is already there then update
        if (getUserInfo().userDOP.isNotEmpty()) {
            // The stored birth date must match "MMM d, yyyy" in the device locale, or today is
            // kept. For example, "Mar 5, 1990" gives YEAR 1990, MONTH 2 (zero-based) and
            // DAY_OF_MONTH 5.
            SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).parse(getUserInfo().userDOP, ParsePosition(0))?.let {
                calendar.time = it
            }
        }

        // Retrieve individual components of the date
        year = calendar.get(Calendar.YEAR)
        // For the stored value "Mar 5, 1990" this is 2, and the dialog shows March because
        // DatePickerDialog also takes a zero-based month.
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create the date set listener
        val listener = BirthdayPickerListener(calendar, this)

        // Return the DatePickerDialog
        return MaterialStyledDatePickerDialog(context, theme, listener, year!!, month!!, day!!)
    }

    /**
     * Long press and show press do nothing, while a confirmed single tap is reported as handled.
     */
    override fun onLongPress(e: MotionEvent) {}
    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = true
    override fun detectDirection(startX: Float, startY: Float, endX: Float, endY: Float): SwipeDirection {
        return getSwipeDirection(startX, startY, endX, endY)
    }
    
    override fun calculateAngle(startX: Float, startY: Float, endX: Float, endY: Float): Double {
        return getAngleDegrees(startX, startY, endX, endY)
    }


    // Functions
    fun showCountryPicker() {
        // The preselected index comes from matching the button's current text against the list.
        // Text that is not in the list, such as an empty button, gives -1, which leaves no item
        // checked. After Done, focus is handed to the city field.
        val itemsList = resources.getStringArray(R.array.CountryArray)
        showPickerDialog(
            getString(R.string.menu_country),
            itemsList,
            menuBtnCountry,
            itemsList.indexOf(menuBtnCountry.text),
            menuEditTextCity,
            UserDataRefreshAction.INSTANCE as () -> Unit
        )
    }

    fun showGenderPicker() {
        // The choices are fixed literals rather than string resources, so the current-text match
        // only finds a gender stored with exactly one of these spellings. After Done, focus is
        // handed to the phone field.
        val itemsList = arrayOf("Male", "Female", "No-binary")
        showPickerDialog(
            getString(R.string.menu_gender),
            itemsList,
            menuBtnGender,
            itemsList.indexOf(menuBtnGender.text),
            menuEditTextPhone,
            UserDataSyncAction.INSTANCE as () -> Unit
        )
    }

    /**
     * Each counter comes from AppList.sharedData and is shown as a plain decimal string. It is
     * called once from onViewCreated, so the numbers are not refreshed on resume.
     */
    @SuppressLint("SetTextI18n")
    fun updateStats() {
        menuTextTotalViewsCount.text = AppList.sharedData.getTotalViews().toString()
        menuTextTotalSharesCount.text = AppList.sharedData.getTotalShares().toString()
        // The subscribed-apps count is written into the InComplete counter view.
        menuTotalInCompleteTextViewCount.text = AppList.sharedData.getSubscribedApps().toString()
        menuTotalUnPublishTextViewCount.text = AppList.sharedData.getUnPublishApps().toString()
        menuTotalPublishTextViewCount.text = AppList.sharedData.getPublishApps().toString()
    }

    /**
     * Item taps go to SelectionDialogClickListener with the target view and the item list, and
     * Done goes to ShowKeyboardClickListener with the view to focus next and blockFunction. Which
     * of them writes the choice and when blockFunction runs is up to those listeners.
     */
    fun showPickerDialog(
        title: String,
        itemsList: Array<String>,
        editText: TextView,
        selectedItem: Int,
        newFocusedEditText: View?,
        blockFunction: () -> Unit
    ) {

        // Create a MaterialAlertDialogBuilder
        super.getContext()?.let {
            // When the fragment is not attached, super.getContext() is null and no dialog is
            // shown.
            val builder = MaterialAlertDialogBuilder(it, 0)

            // Set the dialog title
            builder.setTitle(title)

            // Set a positive button (OK)
            builder.setPositiveButton(
                getString(R.string.done),
                ShowKeyboardClickListener(newFocusedEditText, this, blockFunction)
            )

            // Set the items to display in the dialog
            builder.setSingleChoiceItems(
                itemsList,
                selectedItem,
                SelectionDialogClickListener(editText, this, itemsList)
            )

            // Create and show the dialog
            builder.show()
        }
    }


    // Lifecycle..
    @SuppressLint("MissingPermission", "VisibleForTests")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container parameters are not used; the fragment's own layoutInflater
        // inflates with no parent. The root of fragment_menu must be a CoordinatorLayout or the
        // cast throws.
        val root = layoutInflater.inflate(R.layout.fragment_menu, null, false) as CoordinatorLayout

        // Bind the bottom view first
        val bottomView = root.findRequiredView<View>(R.id.bottom_view)
        // The toolbar binding is built first because MainBinding takes it as a constructor
        // argument.
        val toolbar = cacheToolbarViews(bottomView)

        // After this assignment every menu getter and bottomView can be used, which onViewCreated
        // relies on.
        binding = MainBinding(
            root,
            toolbar,
            root.findRequiredView(R.id.image_view_profile),
            root.findRequiredView(R.id.mainViewMenu),
            root.findRequiredView(R.id.shadow)
        )

        // Returning the inflated root makes it the fragment's view, which onViewCreated then
        // receives.
        return root
    }

    // Looks up a view that the layout must contain
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The view passed in must be a RelativeLayout, and every listed id must exist under it, or the
     * cast or findRequiredView throws with the missing resource's name. All lookups happen once
     * here, so the fields of ToolbarBinding2 keep direct view references.
     */
    private fun cacheToolbarViews(view: View): ToolbarBinding2 {
        return ToolbarBinding2(
            bottomView = view as RelativeLayout,
            appVersionTextView = view.findRequiredView(R.id.app_version_textView),
            badgesContainer = view.findRequiredView(R.id.badges_container),
            imageBadge1 = view.findRequiredView(R.id.image_badge_1),
            imageBadge2 = view.findRequiredView(R.id.image_badge_2),
            imageBadge3 = view.findRequiredView(R.id.image_badge_3),
            imageBadge4 = view.findRequiredView(R.id.image_badge_4),
            imageBadge5 = view.findRequiredView(R.id.image_badge_5),
            imageBadge6 = view.findRequiredView(R.id.image_badge_6),
            imageBadge7 = view.findRequiredView(R.id.image_badge_7),
            imageBadge8 = view.findRequiredView(R.id.image_badge_8),
            menuAccount = view.findRequiredView(R.id.menu_account),
            menuApplications = view.findRequiredView(R.id.menu_applications),
            menuApplicationsContainer = view.findRequiredView(R.id.menu_applications_container),
            menuBtnCountry = view.findRequiredView(R.id.menu_btn_country),
            menuBtnDateOfBirth = view.findRequiredView(R.id.menu_btn_date_of_birth),
            menuBtnFaq = view.findRequiredView(R.id.menu_btn_faq),
            menuBtnGender = view.findRequiredView(R.id.menu_btn_gender),
            menuBtnLanguage = view.findRequiredView(R.id.menu_btn_language),
            menuBtnLogout = view.findRequiredView(R.id.menu_btn_logout),
            menuBtnRestore = view.findRequiredView(R.id.menu_btn_restore),
            menuBtnTutorial = view.findRequiredView(R.id.menu_btn_tutorial),
            menuContainerAccount = view.findRequiredView(R.id.menu_container_account),
            menuContainerFaq = view.findRequiredView(R.id.menu_container_faq),
            menuContainerRestore = view.findRequiredView(R.id.menu_container_restore),
            menuContainerScores = view.findRequiredView(R.id.menu_container_scores),
            menuContainerSettings = view.findRequiredView(R.id.menu_container_settings),
            menuEditTextCity = view.findRequiredView(R.id.menu_edit_text_city),
            menuEditTextEmail = view.findRequiredView(R.id.menu_edit_text_email),
            menuEditTextFullName = view.findRequiredView(R.id.menu_edit_text_full_name),
            menuEditTextPhone = view.findRequiredView(R.id.menu_edit_text_phone),
            menuScore = view.findRequiredView(R.id.menu_score),
            menuSettings = view.findRequiredView(R.id.menu_settings),
            menuSupport = view.findRequiredView(R.id.menu_support),
            menuTextCity = view.findRequiredView(R.id.menu_text_city),
            menuTextCountry = view.findRequiredView(R.id.menu_text_country),
            menuTextDateOfBirth = view.findRequiredView(R.id.menu_text_date_of_birth),
            menuTextEmail = view.findRequiredView(R.id.menu_text_email),
            menuTextFaq = view.findRequiredView(R.id.menu_text_faq),
            menuTextGender = view.findRequiredView(R.id.menu_text_gender),
            menuTextLanguage = view.findRequiredView(R.id.menu_text_language),
            menuTextPhone = view.findRequiredView(R.id.menu_text_phone),
            menuTextScreenUsed = view.findRequiredView(R.id.menu_text_screen_used),
            menuTextScreenUsedCount = view.findRequiredView(R.id.menu_text_screen_used_count),
            menuTextTotalShares = view.findRequiredView(R.id.menu_text_total_shares),
            menuTextTotalSharesCount = view.findRequiredView(R.id.menu_text_total_shares_count),
            menuTextTotalViews = view.findRequiredView(R.id.menu_text_total_views),
            menuTextTotalViewsCount = view.findRequiredView(R.id.menu_text_total_views_count),
            menuTextTutorial = view.findRequiredView(R.id.menu_text_tutorial),
            menuTextUser = view.findRequiredView(R.id.menu_text_user),
            menuTextUserId = view.findRequiredView(R.id.menu_text_user_id),
            menuTextUserName = view.findRequiredView(R.id.menu_text_user_name),
            menuTotalInCompleteTextView = view.findRequiredView(R.id.menu_total_inComplete_textView),
            menuTotalInCompleteTextViewCount = view.findRequiredView(R.id.menu_total_inComplete_textView_count),
            menuTotalPublishTextView = view.findRequiredView(R.id.menu_total_publish_textView),
            menuTotalPublishTextViewCount = view.findRequiredView(R.id.menu_total_publish_textView_count),
            menuTotalUnPublishTextView = view.findRequiredView(R.id.menu_total_unPublish_textView),
            menuTotalUnPublishTextViewCount = view.findRequiredView(R.id.menu_total_unPublish_textView_count)
         )
    }

    /**
     * The order matters: user data is started before its fields are read, the fields are filled
     * before focus listeners are attached, and the profile image is loaded from local storage or
     * the network last.
     */
    @SuppressLint("DetachAndAttachSameFragment", "UseSwitchCompatOrMaterialCode", "SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // SharedData..
        val userData = UserData.sharedData
        // Called before any userData field is read below.
        userData.start()

        // Setting email
        menuEditTextEmail.setText(userData.email)

        // Setting official user id
        menuTextUserId.setText(userData.userId.toString())

        // Setting shadow gradient
        val shadow = binding!!.footerLayout
        // Get view dimensions
        val width = shadow.width
        // These sizes are read before the gradient is sized, so the gradient takes whatever size
        // the footer reports at this point.
        val height = shadow.height

        // With RIGHT_LEFT the first colour sits at the right edge, so the footer fades from opaque
        // black on the right to transparent on the left.
        val gradientDrawable = GradientDrawable()

        // Set gradient direction (right to left)
        gradientDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT

        // Define gradient colors (black to transparent)
        val colors = intArrayOf(
            Color.parseColor("#000000"), // Black with 100% opacity
            Color.parseColor("#00000000") // Transparent
        )

        // Apply gradient colors
        gradientDrawable.colors = colors

        // Set gradient shape
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        // Set size to match view dimensions
        gradientDrawable.setSize(width, height)

        // Set the gradient as background
        shadow.background = gradientDrawable

        // Setting Country
        menuBtnCountry.text = userData.userCountry

        // Setting Language from new manager
        menuBtnLanguage.text = languages[SpectrumApplication.localeManager?.prefs?.getString(
            "language_key",
            "en"
        ) ?: "en"]

        // Synchronize data..
        if (userData.userFullName.isEmpty()) {
            // Each field below follows one rule: an empty stored value leaves the text blank so a
            // hint shows, and anything else becomes the text. Text fields use the enter hint and
            // pickers use the select hint.
            menuEditTextFullName.hint = getString(R.string.enter)
        } else {
            menuEditTextFullName.setText(userData.userFullName)
        }

        if (userData.userDOP.isEmpty()) {
            menuBtnDateOfBirth.hint = getString(R.string.enter)
        } else {
            // This is the same string createDatePicker later parses with "MMM d, yyyy".
            menuBtnDateOfBirth.text = userData.userDOP
        }

        if (userData.userPhoneNumber.isEmpty()) {
            menuEditTextPhone.hint = getString(R.string.enter)
        } else {
            menuEditTextPhone.setText(userData.userPhoneNumber)
        }

        if (userData.userCity.isEmpty()) {
            menuEditTextCity.hint = getString(R.string.enter)
        } else {
            menuEditTextCity.setText(userData.userCity)
        }

        if (userData.userGender.isEmpty()) {
            menuBtnGender.hint = getString(R.string.select)
        } else {
            menuBtnGender.text = userData.userGender
        }

        if (userData.userCountry.isEmpty()) {
            menuBtnCountry.hint = getString(R.string.select)
        } else {
            // The country was already set a few lines above; this branch adds the select hint when
            // the value is empty.
            menuBtnCountry.text = userData.userCountry
        }

        // The gender button gets both a focus listener and a click listener.
        menuBtnGender.onFocusChangeListener = FocusNextListener(this)

        // Setup DatePicker as OnFocusChange Listener
        menuBtnDateOfBirth.onFocusChangeListener = FocusDialogListener(this)
        // The date field gets both a focus listener and a click listener; only the click listener
        // also receives the root view.
        menuBtnDateOfBirth.setOnClickListener(DatePickerClickListener(view, this))

        binding!!.avatarImage.setOnClickListener(ImagePickClickListener(this))

        // Setup Picker as OnFocusChange Listener
        menuBtnCountry.onFocusChangeListener = KeyboardFocusListener(this)

        // This click listener on the gender button works alongside FocusNextListener set above.
        menuBtnGender.setOnClickListener(FabClickListener(this))

        menuBtnCountry.setOnClickListener(CountryPickerClickListener(this))

        menuBtnLanguage.setOnClickListener(LanguageClickListener(this))

        menuBtnFaq.setOnClickListener(FaqClickListener(this))

        menuBtnLogout.setOnClickListener(LogoutClickListener(this))

        // Init Stats
        updateStats()

        // Load version name
        bottomView.appVersionTextView.text =
            "V" + context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // The filled-links count is delivered through the IntTextUpdater callback, not returned,
        // so the view it updates can change after this method has returned.
        AppList.sharedData.getFilledLinksCount(context, IntTextUpdater(this) as (Int) -> Unit)

        // To capture the keyboard action from user
        menuEditTextPhone.onFocusChangeListener = this
        // onFocusChange casts its view to EditText, so only EditText views may be registered here.
        // The email field is registered, but on losing focus it copies nothing and only triggers
        // changeUserData.
        menuEditTextCity.onFocusChangeListener = this
        menuEditTextEmail.onFocusChangeListener = this
        menuEditTextFullName.onFocusChangeListener = this

        // Load Image
        val imageDirectory = File(context.getDir(Environment.DIRECTORY_DOCUMENTS, Context.MODE_PRIVATE), "/Images")

        // getDir creates its directory when needed, so mkdir only has to add the last level. For
        // example the path is the app's data directory, then app_Documents, then Images; File
        // treats the leading slash in the child as relative to the parent.
        if (!imageDirectory.exists()) {
            imageDirectory.mkdir()
        }

        // Refresh if need to..
        val localFile = File(context.getDir(Environment.DIRECTORY_DOCUMENTS, Context.MODE_PRIVATE), "/Images/profile.png")
        // The local profile.png serves as a cache: when present it is decoded from disk and Glide
        // is not used, otherwise Glide loads the URL and ImageLoadCallback receives both the
        // target file and the image view.
        if (!localFile.exists()) {
            // A user without a profile image URL loads nothing and keeps the placeholder.
            val imageUrl = userData.profileImage?.source?.url
            val targetImageView = binding!!.avatarImage
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.male_user)
                .listener(ImageLoadCallback(this, localFile, targetImageView))
                .into(targetImageView)
        } else {
            // decodeFile returns null for a file it cannot decode, and setImageBitmap(null) then
            // clears the avatar.
            val bitmap = BitmapFactory.decodeFile(localFile.absolutePath)
            binding!!.avatarImage.setImageBitmap(bitmap)
        }

        // Swipe gestures on the main menu view
        val gestureDetector = GestureDetectorCompat(requireContext(), this)
        // The touch listener passes body-layout touches to the detector, whose callbacks are the
        // gesture methods of this fragment.
        binding!!.bodyLayout.setOnTouchListener(GestureTouchListener(gestureDetector))
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {

        // Badges are redrawn on every resume so a badge earned on another screen shows when the
        // user comes back.
        super.onResume()

        // To capture the incoming events from user for badges..
        BadgesController.checkPreUser(requireActivity())

        // Each slot is fixed to one badge: 1 IDEA, 2 LAUNCH, 3 EXCELLENCE, 4 SHARING, 5 PROGRESS,
        // 6 IMPROVEMENT, 7 ENGAGEMENT, 8 SUBSCRIBED. Each drawable id comes from
        // checkBadgeImageState for that badge, and checkPreUser runs first.
        bottomView.let { toolbar ->
            toolbar.imageBadge1.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.IDEA)
                )
            )
            toolbar.imageBadge2.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.LAUNCH)
                )
            )
            // This check runs between the LAUNCH and EXCELLENCE drawables, and its Boolean result
            // arrives through BadgeUpdateCallback rather than being used here.
            AppList.sharedData.checkAppsScreenCountForBadge(BadgeUpdateCallback(this) as (Boolean) -> Unit)
            toolbar.imageBadge3.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.EXCELLENCE)
                )
            )
            toolbar.imageBadge4.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.SHARING)
                )
            )
            toolbar.imageBadge5.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.PROGRESS)
                )
            )
            toolbar.imageBadge6.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.IMPROVEMENT)
                )
            )
            toolbar.imageBadge7.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.ENGAGEMENT)
                )
            )
            toolbar.imageBadge8.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    BadgesController.checkBadgeImageState(Badges.SUBSCRIBED)
                )
            )

            // Set click listeners
            toolbar.imageBadge1.setOnClickListener(Badge1ClickListener(this))
            // setOnClickListener replaces any earlier listener, so attaching these on every resume
            // does not stack handlers.
            toolbar.imageBadge2.setOnClickListener(Badge2ClickListener(this))
            toolbar.imageBadge3.setOnClickListener(Badge3ClickListener(this))
            toolbar.imageBadge4.setOnClickListener(Badge4ClickListener(this))
            toolbar.imageBadge5.setOnClickListener(Badge5ClickListener(this))
            toolbar.imageBadge6.setOnClickListener(Badge6ClickListener(this))
            toolbar.imageBadge7.setOnClickListener(Badge7ClickListener(this))
            toolbar.imageBadge8.setOnClickListener(Badge8ClickListener(this))
        }
    }

    /**
     * The view is cast to EditText and emptied, and any other view type throws ClassCastException.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        (v as EditText).setText("")
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // View as text view
        val editTextView = v as EditText

        // Focus is read from the view itself rather than the hasFocus argument; gaining focus asks
        // for the soft keyboard, and losing it saves the text.
        if (editTextView.hasFocus()) {
            // When user attempt to enter the text..
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        } else {

            // When user finish with the text..
            if (editTextView == menuEditTextFullName) {
                // When socialData is null the text is dropped, yet changeUserData below still
                // runs.
                getUserInfo().socialData?.fullName = editTextView.text.toString()
            } else if (editTextView == menuEditTextPhone) {
                getUserInfo().socialData?.phoneNumber = editTextView.text.toString()
            } else if (editTextView == menuEditTextCity) {
                getUserInfo().socialData?.city = editTextView.text.toString()
            }
            getUserInfo().changeUserData()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the crop request code is handled, and a cancelled or failed crop changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val localImageUri = result.uri
                // The cropped image is decoded in full here and handed to generateImage, while the
                // avatar itself is shown straight from the URI.
                val capturedImage = MediaStore.Images.Media.getBitmap(context.contentResolver, localImageUri)
                binding!!.avatarImage.setImageURI(localImageUri)
                val imageData = ImageData()
                // This is the same file name that onViewCreated looks for under Images.
                imageData.source.filename = "profile.png"
                imageData.generateImage(context, capturedImage)
                // Register for the functionality...
                UserData.sharedData.addProfileImage(context, imageData, localImageUri, NoOpBooleanCallback.INSTANCE as (Boolean) -> Unit)
            }
        }
    }

    /**
     * The view cache is emptied with the view so no cached view outlives its layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is cleared only here, so between onDestroyView and onDestroy the getters still
        // return views of the destroyed layout.
        binding = null
    }

    // Alert..
    fun showBadgeDialog(badge: Int) {

        // Obtain the instance for other parameters..
        val viewCapture = ViewCapture

        // Badge Image..
        val badgeImage = "badge0$badge"

        // Title ..
        val title = viewCapture.getStringResource("${badgeImage}_title", requireContext())

        // Subtitle..
        var subTitle = viewCapture.getStringResource("${badgeImage}_desc", requireContext())

        // Animation..
        val isBadgeEarn = BadgesController.isBadgeEarn(Badges.getBadgeByNumber(badge))

        // Earning the badge switches the description to the _desc_unlock string and also turns on
        // alert_with_animation. For badge 3 the keys are badge03_title, badge03_desc or
        // badge03_desc_unlock, and the drawable badge03; badge 10 would give badge010.
        if (isBadgeEarn) {
            subTitle = viewCapture.getStringResource("${badgeImage}_desc_unlock", requireContext())
        }

        // Image..
        val imageResource = viewCapture.getDrawableResId(badgeImage, requireContext())

        // This can be null when the fragment is detached, and the show check below then throws on
        // fragmentManager!!.
        val fragmentManager = activity?.supportFragmentManager

        // Creating alert type object
        val alertType = AlertFragment.AlertType.BADGES

        // Button Title..
        val cancelButtonText = getString(R.string.ok)

        // Preparing args for bundle() object..
        val extras = Bundle().apply {
            putSerializable("alert_type", alertType)
            putInt("alert_image", imageResource)
            putString("alert_title", title)
            putBoolean("alert_with_animation", isBadgeEarn)
            putString("alert_description", subTitle)
            putString("cancel_button_title", cancelButtonText)
            putStringArray("other_button_titles", null)
            putBoolean("cancelable_ontouchoutside", true)
        }

        // Creating alert dialog object..
        val fragment = Fragment.instantiate(
            activity!!,
            AlertFragment::class.java.name,
            extras
        ) as AlertFragment

        // Setup listener for this...
        fragment.listener = EmptyBottomSheetListener()

        // Show the fragment only while it is dismissed
        if (fragment.isDismissed && !fragmentManager!!.isStateSaved) {
            // Showing commits a fragment transaction, and committing after the state is saved
            // throws. So show is skipped once isStateSaved is true; show clears isDismissed itself.
            fragment.show(fragmentManager, "actionSheet")
        }
    }

    // SingleTap Gestures..
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // Single taps, scrolls and double taps are not consumed.
        return false
    }

    override fun onDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        event1: MotionEvent,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Whether this is a fling is decided only by isFling on the two events; both velocities
        // are ignored.
        return isFling(event1, event2)
    }

    override fun onScroll(
        event1: MotionEvent,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * The result is always false, whatever the direction; only a left swipe acts, through the
     * listener cast.
     */
    override fun onSwipe(direction: SwipeDirection): Boolean {
        // A left swipe is passed on to the dashboard
        if (direction == SwipeDirection.Left) {
            (listener as DashboardContainerActivity).onMenuSwipeLeft()
        }
        return false
    }

}
