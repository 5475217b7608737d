package com.sellevex.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

/**
 * Compound input made of an EditText, an error TextView and an ImageView from one layout; the
 * underline tint follows the error state, which is read from whether the error TextView is GONE.
 */
class EditTextWithDrawable : ConstraintLayout {
    private lateinit var editText: EditText
    private lateinit var textView: TextView
    private lateinit var imageView: ImageView

    /**
     * Both colors are kept so updateLineColor can switch between them whenever the error shows or
     * hides without the caller passing them again.
     */
    private var lineColor: ColorStateList? = null
    private var lineErrorColor: ColorStateList? = null

    /**
     * The three shorter constructors fall back to BaseLibraryViews_Widget_EditText as the default
     * style resource, so attributes left unset still get the library look.
     */
    constructor(context: Context) : super(context) {
        init(null, 0, R.style.BaseLibraryViews_Widget_EditText)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0, R.style.BaseLibraryViews_Widget_EditText)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, R.style.BaseLibraryViews_Widget_EditText)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        init(attrs, defStyle, defStyleRes)
    }

    /**
     * Initialize wrapper and retrieve values from attributes
     */
    private fun init(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        // Inflating must happen before any setter runs, because every setter touches the lateinit
        // children found here.
        LayoutInflater.from(context).inflate(R.layout.base_library_views_edittext_with_drawable, this, true)
        editText = findViewById(R.id.editText)
        textView = findViewById(R.id.textViewError)
        imageView = findViewById(R.id.imageView)

        // Without attributes nothing is applied, so the line colors stay null and the underline
        // keeps the EditText's own tint until a setter is called.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BaseLibraryViewsEdittextWithDrawable, defStyle, defStyleRes)

            setText(a.getString(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_text))
            setHint(a.getString(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_hint))
            // A missing input type falls back to TYPE_NULL, which applies no input class, so XML
            // users must set it to get a keyboard.
            setInputType(a.getInt(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_input_type, EditorInfo.TYPE_NULL))
            setImeOptions(a.getInt(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_ime_options, EditorInfo.IME_NULL))

            a.getColorStateList(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_text_color)?.run {
                setTextColor(this)
            }
            a.getColorStateList(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_hint_color)?.run {
                setHintColor(this)
            }

            // A missing icon reads as 0, which hides the image view instead of leaving an empty
            // slot.
            setIcon(a.getResourceId(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_icon, 0))
            setIconColor(a.getColor(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_icon_color, Color.parseColor("#CCCCCC")))

            setErrorTextAppearance(a.getResourceId(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_error_text_appearance, R.style.BaseLibraryViews_TextAppearance_EditText_Error))

            // Line colors come after the error appearance but before any error is shown, so the
            // normal line color is applied first.
            setLineColor(a.getColorStateList(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_line_color) ?: AppCompatResources.getColorStateList(context, R.color.base_library_views_edittext_underline))
            setLineErrorColor(a.getColorStateList(R.styleable.BaseLibraryViewsEdittextWithDrawable_base_library_views_edittext_line_error_color) ?: ColorStateList.valueOf(Color.parseColor("#E00721")))

            // The TypedArray is shared and must be recycled once all values are read.
            a.recycle()
        }
    }

    /**
     * Return the text of the input field
     */
    fun getText(): Editable {
        return editText.text
    }

    /**
     * Set content for input field
     *
     * @param text should be a valid string
     */
    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    /**
     * Set the input type of input field
     *
     * @param value one of the constants defined in {EditorInfo}
     */
    fun setInputType(value: Int) {
        editText.inputType = value
    }

    /**
     * Return the input type constant
     */
    fun getInputType(): Int {
        return editText.inputType
    }

    /**
     * Set the editor options of input field
     *
     * @param value one of the constants defined in {EditorInfo}
     */
    fun setImeOptions(value: Int) {
        editText.imeOptions = value
    }

    /**
     * Return the editor options constant
     */
    fun getImeOptions(): Int {
        return editText.imeOptions
    }

    /**
     * Set content for input field by resource id
     *
     * @param resId should be a valid string resource
     */
    fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    /**
     * Set hint text if input field is empty
     *
     * @param text should be a valid string
     */
    fun setHint(text: CharSequence?) {
        editText.hint = text
    }

    /**
     * Set hint text if input field is empty by resource id
     *
     * @param resId should be a valid string resource
     */
    fun setHint(@StringRes resId: Int) {
        editText.setHint(resId)
    }

    /**
     * Set the color of text for the input field
     *
     * @param colorStateList should be the result of {ContextCompat.getColorStateList}
     */
    fun setTextColor(colorStateList: ColorStateList?) {
        editText.setTextColor(colorStateList)
    }

    /**
     * Set the color of text for the hint text
     *
     * @param colorStateList should be the result of {ContextCompat.getColorStateList}
     */
    fun setHintColor(colorStateList: ColorStateList?) {
        editText.setHintTextColor(colorStateList)
    }

    /**
     * Set the color of text for the hint text
     *
     * @param color should be an int color value
     */
    fun setHintColor(@ColorInt color: Int) {
        editText.setHintTextColor(color)
    }

    /**
     * Set the color of underline
     *
     * @param color The color value of underline in form 0xAARRGGBB
     */
    fun setLineColor(@ColorInt color: Int) {
        setLineColor(ColorStateList.valueOf(color))
    }

    /**
     * Set the color of underline
     *
     * @param colorStates The color of underline as a color state list
     */
    fun setLineColor(colorStates: ColorStateList?) {
        this.lineColor = colorStates
        updateLineColor()
    }

    /**
     * Set the color of underline when error response is showing
     *
     * @param colorStates The color of underline as a color state list
     */
    fun setLineErrorColor(colorStates: ColorStateList?) {
        this.lineErrorColor = colorStates
        updateLineColor()
    }

    /**
     * Update the color of underline depending on errors
     */
    private fun updateLineColor() {
        // The error color is used whenever the error view is VISIBLE or INVISIBLE; only GONE
        // counts as no error.
        val colorStates = if (textView.visibility == View.GONE) this.lineColor else this.lineErrorColor
        // A null list clears the tint, so a null line color leaves the background drawable
        // untinted.
        ViewCompat.setBackgroundTintList(editText, colorStates)
    }

    /**
     * Set error message
     *
     * @param text should be a valid string or null to hide the error message
     */
    fun setError(text: CharSequence?) {
        textView.text = text
        // An empty string still shows the error view and the error underline; only null hides
        // them.
        textView.visibility = if (text == null) View.GONE else View.VISIBLE
        updateLineColor()
    }

    /**
     * Set error message by resource id
     *
     * @param resId should be a valid string resource or 0 to hide the error message
     */
    fun setError(@StringRes resId: Int) {
        // Resource id 0 is treated as clearing the error, because getString would throw for it.
        if (resId == 0) {
            setError(null)
        } else {
            setError(context.getString(resId))
        }
    }

    /**
     * Set the appearance for text of error message
     *
     * @param resId should be a valid style resource
     */
    fun setErrorTextAppearance(@StyleRes resId: Int) {
        TextViewCompat.setTextAppearance(textView, resId)
    }

    /**
     * Set the color of text of error message
     *
     * @param color should be an int color value
     */
    fun setErrorColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    /**
     * Set the size for text of error message
     *
     * @param textSize should be bigger than 0
     */
    fun setErrorSize(textSize: Float) {
        textView.textSize = textSize
    }

    /**
     * Set the icon for the edit text control
     *
     * @param resId should be a valid drawable resource or 0 to hide the image view
     */
    fun setIcon(@DrawableRes resId: Int) {
        if (resId == 0) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
        } else {
            imageView.setImageDrawable(AppCompatResources.getDrawable(context, resId))
            imageView.visibility = View.VISIBLE
        }
    }

    /**
     * Set the color for the icon drawable
     *
     * @param color should be an int color value
     */
    fun setIconColor(@ColorInt color: Int?) {
        // Null removes the tint entirely rather than setting a transparent color.
        ImageViewCompat.setImageTintList(imageView, color?.let { ColorStateList.valueOf(it) })
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)

    }

    /**
     * Children are toggled too, since disabling the parent alone would leave the inner EditText
     * editable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until this.childCount) {
            getChildAt(i)?.run {
                setEnabled(enabled)
            }
        }
        // The icon is dimmed to 75% opacity when disabled, as ImageView has no disabled look of
        // its own.
        imageView.alpha = if (enabled) 1f else 0.75f
    }

}
