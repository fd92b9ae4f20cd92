/*
 * Shows a countdown editor. onCreateView paints the title, description, digit cells and unit
 * labels with the manifest colour, or with colour 0 in preview, and records the current year.
 * Tapping the digit area opens a date picker that starts today and blocks earlier days; the chosen
 * date goes to DateSetListener together with this fragment. The @JvmField time, gap and
 * remaining-time fields are public, and the timer field is cancelled on detach. Use create, so
 * that preview, params and creation are set before the view is built.
 */
package app.igen.spectrum.more

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController
import app.action.TemplateViewCallbacks
import java.util.Calendar

class CounterMoreFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * When true, color is 0, so the top bar and all texts are painted with a fully transparent
     * colour.
     */
    private var preview = false
    @JvmField var params: MoreData? = null
    lateinit var creation: TemplateViewCallbacks

    private var color: Int = 0

    /**
     * The pick fields are reset to today on each tap and used as the picker's initial date.
     */
    private var pickYear: Int = 0
    private var pickMonth: Int = 0
    private var pickDay: Int = 0
    @JvmField var hour: Int = 0
    @JvmField var minute: Int = 0
    @JvmField var currentYear: Int = 0
    @JvmField var dayGap = 7
    /**
     * Created in the device's current timezone and set to now again on each onCreateView.
     */
    @JvmField val time = Time(Time.getCurrentTimezone())
    @JvmField var topGap = 22
    @JvmField var middleGap = 33
    @JvmField var bottomGap = 28
    /**
     * Filled only by setDigits; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var digits: IntArray
    /**
     * This reads the lateinit view field, so it works only after onCreateView has assigned it.
     */
    fun findCachedViewById(id: Int): View? = view.findViewById(id)
    @JvmField var daysLeft: Int = 0
    @JvmField var hoursLeft: Int = 0
    @JvmField var minutesLeft: Int = 0
    @JvmField var secondsLeft: Int = 0
    /**
     * Assigned in onCreateView and relied on by findCachedViewById and the listeners built there.
     */
    private lateinit var view: View
    @JvmField var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        view = inflater.inflate(R.layout.fragment_counter_more, container, false)

        // For a non-preview view, the manifest's hex_color_schema must be a valid colour string,
        // or parseColor throws.
        color =
                if (preview) 0 else Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)

        view.findViewById<RelativeLayout>(R.id.top_bar_more_container).setBackgroundColor(color)

        view.findViewById<EditText>(R.id.countdownTitle).setTextColor(color)
        view.findViewById<TextView>(R.id.seconds_text_view).setTextColor(color)
        view.findViewById<TextView>(R.id.days_text_view).setTextColor(color)
        view.findViewById<TextView>(R.id.minute_text_view).setTextColor(color)
        view.findViewById<TextView>(R.id.hours_text_view).setTextColor(color)
        view.findViewById<TextView>(R.id.day1).setTextColor(color)
        view.findViewById<TextView>(R.id.day2).setTextColor(color)
        view.findViewById<TextView>(R.id.hour1).setTextColor(color)
        view.findViewById<TextView>(R.id.hour2).setTextColor(color)
        view.findViewById<TextView>(R.id.minute1).setTextColor(color)
        view.findViewById<TextView>(R.id.minute2).setTextColor(color)
        view.findViewById<TextView>(R.id.second1).setTextColor(color)
        view.findViewById<TextView>(R.id.second2).setTextColor(color)
        view.findViewById<EditText>(R.id.countDownDescription).setTextColor(color)

        time.setToNow()
        // currentYear is captured once per view creation and is not refreshed while the view stays
        // open.
        currentYear = time.year

        view.findViewById<EditText>(R.id.countdownTitle).onFocusChangeListener = this
        view.findViewById<EditText>(R.id.countDownDescription).onFocusChangeListener = this

        // Only the digit container opens the date picker, through onClick below.
        view.findViewById<RelativeLayout>(R.id.countDownDigits).setOnClickListener(this)

        view.viewTreeObserver.addOnGlobalLayoutListener(DateTimeLayoutListener(view, this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // The Calendar instance supplies both the initial date and the earliest date the picker
        // allows.
        val c: Calendar = Calendar.getInstance()
        pickYear = c.get(Calendar.YEAR)
        pickMonth = c.get(Calendar.MONTH)
        pickDay = c.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(requireContext(), DateSetListener(this),
                                   pickYear, pickMonth, pickDay)
        // minDate is the current moment, so today stays selectable and past days are blocked.
        dpd.datePicker.minDate = c.timeInMillis
        dpd.show()
    }

    fun setDigits(number: Int) {
        // Example: 205 gives [2, 0, 5]. For a negative number, Character.digit maps '-' to -1, so
        // -7 gives [-1, 7]. Each call replaces the previous array and prints every digit.
        digits = IntArray(number.toString().length)
        for (i in 0..number.toString().length - 1) {
            val n = Character.digit(number.toString()[i], 10)
            digits[i] = n
            println("digit: $n")
        }
    }

    companion object CounterFactory {
        @JvmField val factory = this

        /**
         * The context parameter is accepted but not stored; the picker uses requireContext
         * instead.
         */
        fun create(
                context: Context, params: MoreData, preview: Boolean,
                fragmentCreation: TemplateViewCallbacks
                  ): CounterMoreFragment {

            val fragment =
                    CounterMoreFragment().apply {
                        this.preview = preview
                        this.params = params
                        this.creation = fragmentCreation
                    }
            return fragment
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling here stops the countdown callbacks once the fragment leaves its activity.
        timer?.cancel()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast means only EditTexts may use this listener; gaining focus only asks for the
        // soft keyboard.
        val et = v as EditText
        var text = et.text.toString()
        if (et.hasFocus()) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
