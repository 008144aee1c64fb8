/*
 * Keeps the basic info page's text, text colours, divider backgrounds and one icon in step with
 * two inputs: a ThemeManager that supplies colour and icon LiveData, and a BaseInfoViewModel that
 * supplies text LiveData. Setters and LiveData callbacks only record which input changed, as bits
 * in dirtyFlags, and then ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, re-reads only the LiveData whose bits are set, re-registers observers for
 * them and writes the results to the views. Bits 0 to 13 equal the local field ids passed to
 * updateLiveDataRegistration, so a change in one watched LiveData leads straight to the block that
 * re-reads it.
 */
package com.brinorix.supercompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alrelio.brinorix.baseutil.DrawableUtils;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.BaseInfoViewModel;

import app.compass.state.ThemeManager;

// Binds the basic info page views to the theme and the view model.

public class ViewPageBasicBindingImpl extends ViewPageBasicBinding {

	/**
	 * mapBindings receives null here, so no included-layout bindings are mapped.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Lists the views that have ids but no binding expressions, placing them at slots 27 to 40 of
	 * the bindings array. Slots below 27 are not listed here.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.speed_layout, 27);
		sViewsWithIds.put(R.id.ll_speed_value, 28);
		sViewsWithIds.put(R.id.heightcontroller_layout, 29);
		sViewsWithIds.put(R.id.accuracy_layout, 30);
		sViewsWithIds.put(R.id.accuracy_content_layout, 31);
		sViewsWithIds.put(R.id.accuracy_imageview, 32);
		sViewsWithIds.put(R.id.err_range_layout, 33);
		sViewsWithIds.put(R.id.ll_err_value, 34);
		sViewsWithIds.put(R.id.height_layout, 35);
		sViewsWithIds.put(R.id.ll_height_value, 36);
		sViewsWithIds.put(R.id.magnet_content_layout, 37);
		sViewsWithIds.put(R.id.ll_magnet_value, 38);
		sViewsWithIds.put(R.id.magnet_alert_imageview, 39);
		sViewsWithIds.put(R.id.iv_flag, 40);
	}

	// One bit per observed LiveData (local field id), plus theme (0x4000),
	// viewModel (0x8000) and a full rebind (0x10000).
	private long dirtyFlags = -1;
	/**
	 * Slot 0 of the bindings array, which is the layout root.
	 */
	private final RelativeLayout rootLayout;

	/**
	 * mapBindings walks the root and fills a 41-slot array, covering indices 0 to 40, which is the
	 * highest slot used in sViewsWithIds.
	 */
	public ViewPageBasicBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
	}

	private ViewPageBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 14 local fields are ids 0 to 13, one for each observed LiveData and the same ids
		// handled in onFieldChange. Each argument picks its view from a fixed slot of the mapped
		// array.
		super(bindingComponent, root, 14, (android.widget.LinearLayout) bindings[31],
				(android.widget.ImageView) bindings[32], (android.widget.RelativeLayout) bindings[30],
				(androidx.appcompat.widget.AppCompatImageView) bindings[10],
				(android.widget.LinearLayout) bindings[33], (android.widget.TextView) bindings[15],
				(android.widget.TextView) bindings[16], (android.widget.TextView) bindings[19],
				(android.widget.LinearLayout) bindings[35], (android.widget.TextView) bindings[20],
				(android.widget.TextView) bindings[18], (android.widget.LinearLayout) bindings[29],
				(android.widget.TextView) bindings[21], (android.view.View) bindings[1], (android.view.View) bindings[5],
				(android.view.View) bindings[8], (android.view.View) bindings[11], (android.view.View) bindings[12],
				(android.view.View) bindings[17], (android.view.View) bindings[26], (android.view.View) bindings[22],
				(android.view.View) bindings[13], (android.widget.ImageView) bindings[40],
				(android.widget.LinearLayout) bindings[34], (android.widget.LinearLayout) bindings[36],
				(android.widget.LinearLayout) bindings[38], (android.widget.LinearLayout) bindings[28],
				(android.widget.ImageView) bindings[39], (android.widget.LinearLayout) bindings[37],
				(android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25],
				(android.widget.LinearLayout) bindings[27], (android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6],
				(android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9],
				(android.widget.TextView) bindings[14], (android.widget.TextView) bindings[23],
				(android.widget.TextView) bindings[2]);
		// Clears the tags that mapBindings used to locate each bound view.
		this.ivAccInfo.setTag(null);
		this.tvSecondaryValue.setTag(null);
		this.tvSecondaryUnit.setTag(null);
		this.tvAddress.setTag(null);
		this.tvLocation.setTag(null);
		this.tvTitle.setTag(null);
		this.tvTime.setTag(null);
		this.divider.setTag(null);
		this.divider2.setTag(null);
		this.divider3.setTag(null);
		this.divider4.setTag(null);
		this.divider5.setTag(null);
		this.divider6.setTag(null);
		this.divider7.setTag(null);
		this.divider8.setTag(null);
		this.divider9.setTag(null);
		this.tvSpeed.setTag(null);
		this.tvAltitude.setTag(null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvPrimaryValue.setTag(null);
		this.tvPrimaryUnit.setTag(null);
		this.tvButton.setTag(null);
		this.tvValue.setTag(null);
		this.tvTitle2.setTag(null);
		this.tvTitle3.setTag(null);
		this.tvTitle4.setTag(null);
		this.tvTitle5.setTag(null);
		// Tags the root with this binding so the binding can be looked up again from the view.
		setRootTag(root);
		// Replaces the initial -1 in dirtyFlags with the full-rebind bit alone and schedules the
		// first pass.
		invalidateAll();
	}

	/**
	 * Overwrites the flags rather than OR-ing into them. 0x10000 appears in every mask in
	 * executeBindings, so the next pass re-reads and rewrites everything.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10000L;
		}
		requestRebind();
	}

	/**
	 * Stays true from any setter or LiveData change until executeBindings clears the flags at its
	 * start.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Ids 5 and 8 are the same ids that setTheme and setViewModel notify. Any other id returns
	 * false and changes nothing. An object of the wrong type fails its cast with
	 * ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setTheme((ThemeManager) variable);
		} else if (8 == variableId) {
			setViewModel((BaseInfoViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x4000 is in the theme mask 0x16190 and in every theme sub-mask, but in no view-model
	 * mask, so only colours and the icon are re-read. With a null theme each colour unboxes to 0
	 * and the theme LiveData registrations are cleared.
	 */
	@Override
	public void setTheme(ThemeManager Theme) {
		this.theme = Theme;
		synchronized (this) {
			dirtyFlags |= 0x4000L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	/**
	 * Example: setViewModel(m) sets 0x8000. In executeBindings, 0x8000 & 0x16190 is 0, so the
	 * theme block is skipped. 0x8000 & 0x19e6f is nonzero and each text sub-mask contains 0x8000,
	 * so all ten text reads run and ten setText calls follow. A null model writes null to those
	 * ten views.
	 */
	@Override
	public void setViewModel(BaseInfoViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x8000L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	/**
	 * Called when an observed LiveData changes. The handler's name does not fix which LiveData a
	 * local field id means; the updateLiveDataRegistration calls in executeBindings do. For
	 * example, id 3 is registered to the view model's secondary value and id 5 to its speed text.
	 * Ids outside 0 to 13 return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onAltitudeTextOnlyChanged((MutableLiveData<String>) object, fieldId);
		case 1:
			return onSecondaryUnitChanged((MutableLiveData<String>) object, fieldId);
		case 2:
			return onPrimaryValueChanged((MutableLiveData<String>) object, fieldId);
		case 3:
			return onAltitudeTextChanged((MutableLiveData<String>) object, fieldId);
		case 4:
			return onInfoTitleColorChanged((MutableLiveData<Integer>) object, fieldId);
		case 5:
			return onAddressTextChanged((MutableLiveData<String>) object, fieldId);
		case 6:
			return onButtonTextChanged((MutableLiveData<String>) object, fieldId);
		case 7:
			return onInfoValueColorChanged((MutableLiveData<Integer>) object, fieldId);
		case 8:
			return onAccInfoIconChanged((MutableLiveData<Integer>) object, fieldId);
		case 9:
			return onPrimaryUnitChanged((MutableLiveData<String>) object, fieldId);
		case 10:
			return onLocationTextChanged((MutableLiveData<String>) object, fieldId);
		case 11:
			return onTimeTextChanged((MutableLiveData<String>) object, fieldId);
		case 12:
			return onSpeedTextChanged((MutableLiveData<String>) object, fieldId);
		case 13:
			return onInfoLabelColorChanged((MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}

	/**
	 * fieldId 0 means the whole LiveData value changed. The handler sets bit 1 << localFieldId
	 * (here 0x1) and returns true, so a rebind is requested. Any other fieldId is ignored.
	 */
	private boolean onAltitudeTextOnlyChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same pattern, for local field 1 and bit 0x2.
	 */
	private boolean onSecondaryUnitChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onPrimaryValueChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onAltitudeTextChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x10 is tested only by mask 0x14010, the title-colour read and write.
	 */
	private boolean onInfoTitleColorChanged(MutableLiveData<Integer> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onAddressTextChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onButtonTextChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onInfoValueColorChanged(MutableLiveData<Integer> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x100 leads to the icon read and the ivAccInfo write under mask 0x14100.
	 */
	private boolean onAccInfoIconChanged(MutableLiveData<Integer> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onPrimaryUnitChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onLocationTextChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onTimeTextChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onSpeedTextChanged(MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * 0x2000 is 1 << 13, the last of the 14 local fields. It drives the divider backgrounds
	 * through mask 0x16000.
	 */
	private boolean onInfoLabelColorChanged(MutableLiveData<Integer> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Takes the flags and zeroes them in one locked step. A change that arrives during this
		// pass sets fresh bits and causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// These locals keep their defaults (0 or null) when their read block is skipped. Each view
		// write below tests the same mask as its read, so a default reaches a view only when the
		// input itself is null.
		int androidxDatabindingViewDataBindingSafeUnboxTheme = 0;
		int themeInfoTitleColor = 0;
		int themeInfoValueColor = 0;
		int themeInfoLabelColor = 0;
		String viewModelAltitudeText = null;
		String viewModelSecondaryUnit = null;
		String viewModelPrimaryValue = null;
		String viewModelSecondaryValue = null;
		String viewModelSpeedText = null;
		String viewModelButtonText = null;
		String viewModelPrimaryUnit = null;
		String viewModelAddressText = null;
		String viewModelTimeText = null;
		String viewModelLocationText = null;
		// Reads both fields once, so the whole pass uses one theme and one model even if a setter
		// runs meanwhile.
		ThemeManager Theme = theme;
		BaseInfoViewModel ViewModel = viewModel;

		// 0x16190 is full rebind (0x10000) plus theme (0x4000) plus the theme LiveData bits 13, 8,
		// 7 and 4. Example: with only 0x80 set, this block is entered but only the value-colour
		// sub-block matches.
		if ((dirtyFlags & 0x16190L) != 0) {

			if ((dirtyFlags & 0x14010L) != 0) {
				// read theme.infoTitleColor
				LiveData<Integer> themeInfoTitleColorLiveData = (Theme != null) ? Theme.getInfoTitleColor() : null;
				// Points the observer for id 4 at the current theme's LiveData, replacing one from
				// an earlier theme. A null argument removes it.
				updateLiveDataRegistration(4, themeInfoTitleColorLiveData);

				// read theme.infoTitleColor.getValue()
				themeInfoTitleColor = androidx.databinding.ViewDataBinding.safeUnbox((themeInfoTitleColorLiveData != null) ? themeInfoTitleColorLiveData.getValue() : null);
			}

			if ((dirtyFlags & 0x14080L) != 0) {
				// read theme.infoValueColor
				LiveData<Integer> themeInfoValueColorLiveData = (Theme != null) ? Theme.getInfoValueColor() : null;
				updateLiveDataRegistration(7, themeInfoValueColorLiveData);

				// read theme.infoValueColor.getValue()
				themeInfoValueColor = androidx.databinding.ViewDataBinding.safeUnbox((themeInfoValueColorLiveData != null) ? themeInfoValueColorLiveData.getValue() : null);
			}

			// safeUnbox turns a null theme or a null value into 0, which is then passed to
			// DrawableUtils as the resource id.
			if ((dirtyFlags & 0x14100L) != 0) {
				// read theme.accInfoIcon
				LiveData<Integer> themeAccInfoIconLiveData = (Theme != null) ? Theme.getAccInfoIcon() : null;
				updateLiveDataRegistration(8, themeAccInfoIconLiveData);

				// read androidx.databinding.ViewDataBinding.safeUnbox(theme.accInfoIcon.getValue())
				androidxDatabindingViewDataBindingSafeUnboxTheme = androidx.databinding.ViewDataBinding.safeUnbox((themeAccInfoIconLiveData != null) ? themeAccInfoIconLiveData.getValue() : null);
			}

			// 0x16000 is full rebind, theme, and bit 13.
			if ((dirtyFlags & 0x16000L) != 0) {
				// read theme.infoLabelColor
				LiveData<Integer> themeInfoLabelColorLiveData = (Theme != null) ? Theme.getInfoLabelColor() : null;
				updateLiveDataRegistration(13, themeInfoLabelColorLiveData);

				// read theme.infoLabelColor.getValue()
				themeInfoLabelColor = androidx.databinding.ViewDataBinding.safeUnbox((themeInfoLabelColorLiveData != null) ? themeInfoLabelColorLiveData.getValue() : null);
			}
		}
		// 0x19e6f is full rebind, view model, and bits 0, 1, 2, 3, 5, 6, 9, 10, 11 and 12. The
		// theme's bits 4, 7, 8 and 13 are left out, so a colour change never re-reads text.
		if ((dirtyFlags & 0x19e6fL) != 0) {

			// Example: a new value on the LiveData registered as id 0 sets 0x1. 0x1 & 0x19e6f is
			// nonzero and 0x1 & 0x18001 is nonzero, so only the altitude text is re-read and then
			// written to tvAltitude.
			if ((dirtyFlags & 0x18001L) != 0) {
				// read viewModel.tvAltitudeText
				LiveData<String> viewModelAltitudeTextLiveData = (ViewModel != null) ? ViewModel.getAltitudeText() : null;
				updateLiveDataRegistration(0, viewModelAltitudeTextLiveData);

				// read viewModel.tvAltitudeText.getValue()
				viewModelAltitudeText = (viewModelAltitudeTextLiveData != null) ? viewModelAltitudeTextLiveData.getValue() : null;
			}

			if ((dirtyFlags & 0x18002L) != 0) {
				// read viewModel.tvSecondaryUnit
				LiveData<String> viewModelSecondaryUnitLiveData = (ViewModel != null) ? ViewModel.getSecondaryUnit() : null;
				updateLiveDataRegistration(1, viewModelSecondaryUnitLiveData);

				// read viewModel.tvSecondaryUnit.getValue()
				viewModelSecondaryUnit = (viewModelSecondaryUnitLiveData != null) ? viewModelSecondaryUnitLiveData.getValue() : null;
			}

			if ((dirtyFlags & 0x18004L) != 0) {
				// read viewModel.tvPrimaryValue
				LiveData<String> viewModelPrimaryValueLiveData = (ViewModel != null) ? ViewModel.getPrimaryValue() : null;
				updateLiveDataRegistration(2, viewModelPrimaryValueLiveData);

				// read viewModel.tvPrimaryValue.getValue()
				viewModelPrimaryValue = (viewModelPrimaryValueLiveData != null) ? viewModelPrimaryValueLiveData.getValue() : null;
			}

			// Id 3 is registered here to the secondary value, and its change bit 0x8 drives the
			// tvSecondaryValue text.
			if ((dirtyFlags & 0x18008L) != 0) {
				// read viewModel.tvSecondaryValue
				LiveData<String> viewModelSecondaryValueLiveData = (ViewModel != null) ? ViewModel.getSecondaryValue() : null;
				updateLiveDataRegistration(3, viewModelSecondaryValueLiveData);

				// read viewModel.tvSecondaryValue.getValue()
				viewModelSecondaryValue = (viewModelSecondaryValueLiveData != null) ? viewModelSecondaryValueLiveData.getValue() : null;
			}

			// Id 5 is registered to the speed text, so bit 0x20 leads to the tvSpeed write.
			if ((dirtyFlags & 0x18020L) != 0) {
				// read viewModel.tv_speedText
				LiveData<String> viewModelSpeedTextLiveData = (ViewModel != null) ? ViewModel.getSpeedText() : null;
				updateLiveDataRegistration(5, viewModelSpeedTextLiveData);

				// read viewModel.tv_speedText.getValue()
				viewModelSpeedText = (viewModelSpeedTextLiveData != null) ? viewModelSpeedTextLiveData.getValue() : null;
			}

			if ((dirtyFlags & 0x18040L) != 0) {
				// read viewModel.tvButton
				LiveData<String> viewModelButtonTextLiveData = (ViewModel != null) ? ViewModel.getButtonText() : null;
				updateLiveDataRegistration(6, viewModelButtonTextLiveData);

				// read viewModel.tvButton.getValue()
				viewModelButtonText = (viewModelButtonTextLiveData != null) ? viewModelButtonTextLiveData.getValue() : null;
			}

			if ((dirtyFlags & 0x18200L) != 0) {
				// read viewModel.tvPrimaryUnit
				LiveData<String> viewModelPrimaryUnitLiveData = (ViewModel != null) ? ViewModel.getPrimaryUnit() : null;
				updateLiveDataRegistration(9, viewModelPrimaryUnitLiveData);

				// read viewModel.tvPrimaryUnit.getValue()
				viewModelPrimaryUnit = (viewModelPrimaryUnitLiveData != null) ? viewModelPrimaryUnitLiveData.getValue() : null;
			}

			// Id 10 is registered to the address text, so bit 0x400 leads to the tvAddress write.
			if ((dirtyFlags & 0x18400L) != 0) {
				// read viewModel.tvAddressText
				LiveData<String> viewModelAddressTextLiveData = (ViewModel != null) ? ViewModel.getAddressText() : null;
				updateLiveDataRegistration(10, viewModelAddressTextLiveData);

				// read viewModel.tvAddressText.getValue()
				viewModelAddressText = (viewModelAddressTextLiveData != null) ? viewModelAddressTextLiveData.getValue() : null;
			}

			if ((dirtyFlags & 0x18800L) != 0) {
				// read viewModel.tvTimeText
				LiveData<String> viewModelTimeTextLiveData = (ViewModel != null) ? ViewModel.getTimeText() : null;
				updateLiveDataRegistration(11, viewModelTimeTextLiveData);

				// read viewModel.tvTimeText.getValue()
				viewModelTimeText = (viewModelTimeTextLiveData != null) ? viewModelTimeTextLiveData.getValue() : null;
			}

			// Id 12 is registered to the location text, so bit 0x1000 leads to the tvLocation
			// write.
			if ((dirtyFlags & 0x19000L) != 0) {
				// read viewModel.tvLocationText
				LiveData<String> viewModelLocationTextLiveData = (ViewModel != null) ? ViewModel.getLocationText() : null;
				updateLiveDataRegistration(12, viewModelLocationTextLiveData);

				// read viewModel.tvLocationText.getValue()
				viewModelLocationText = (viewModelLocationTextLiveData != null) ? viewModelLocationTextLiveData.getValue() : null;
			}
		}
		// Each write below repeats the mask of the read that produced its value. Every group
		// touches a different view property, so the order of the groups does not matter.
		if ((dirtyFlags & 0x14100L) != 0) {
			DrawableUtils.setImageDrawableRes(this.ivAccInfo, androidxDatabindingViewDataBindingSafeUnboxTheme);
		}
		if ((dirtyFlags & 0x18008L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryValue, viewModelSecondaryValue);
		}
		if ((dirtyFlags & 0x14080L) != 0) {
			// The value colour goes to eleven text views, including tvValue, which has no text
			// binding here.
			this.tvSecondaryValue.setTextColor(themeInfoValueColor);
			this.tvSecondaryUnit.setTextColor(themeInfoValueColor);
			this.tvAddress.setTextColor(themeInfoValueColor);
			this.tvLocation.setTextColor(themeInfoValueColor);
			this.tvTime.setTextColor(themeInfoValueColor);
			this.tvSpeed.setTextColor(themeInfoValueColor);
			this.tvAltitude.setTextColor(themeInfoValueColor);
			this.tvPrimaryValue.setTextColor(themeInfoValueColor);
			this.tvPrimaryUnit.setTextColor(themeInfoValueColor);
			this.tvButton.setTextColor(themeInfoValueColor);
			this.tvValue.setTextColor(themeInfoValueColor);
		}
		if ((dirtyFlags & 0x18002L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryUnit, viewModelSecondaryUnit);
		}
		if ((dirtyFlags & 0x18400L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressText);
		}
		if ((dirtyFlags & 0x19000L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationText);
		}
		if ((dirtyFlags & 0x14010L) != 0) {
			// The title colour goes to the five title views.
			this.tvTitle.setTextColor(themeInfoTitleColor);
			this.tvTitle2.setTextColor(themeInfoTitleColor);
			this.tvTitle3.setTextColor(themeInfoTitleColor);
			this.tvTitle4.setTextColor(themeInfoTitleColor);
			this.tvTitle5.setTextColor(themeInfoTitleColor);
		}
		if ((dirtyFlags & 0x18800L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeText);
		}
		if ((dirtyFlags & 0x16000L) != 0) {
			// The label colour becomes a background drawable. It is converted separately for each
			// of the nine dividers, so each divider gets its own drawable instance.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider4, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider6, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider7, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider8, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider9, androidx.databinding.adapters.Converters.convertColorToDrawable(themeInfoLabelColor));
		}
		if ((dirtyFlags & 0x18020L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, viewModelSpeedText);
		}
		if ((dirtyFlags & 0x18001L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAltitude, viewModelAltitudeText);
		}
		if ((dirtyFlags & 0x18004L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryValue, viewModelPrimaryValue);
		}
		if ((dirtyFlags & 0x18200L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryUnit, viewModelPrimaryUnit);
		}
		if ((dirtyFlags & 0x18040L) != 0) {
			// Button text is written last, under mask 0x18040, the same mask as its read from id
			// 6.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, viewModelButtonText);
		}
	}
}
