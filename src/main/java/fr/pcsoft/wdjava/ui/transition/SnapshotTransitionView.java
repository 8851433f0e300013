/*
 * Shows an image switcher over the screen during a transition and holds bitmap snapshots of the
 * old and new views. As its own view factory, it supplies the full-size image views that the
 * switcher alternates between. As an animation listener, it removes itself from the activity's
 * window when an animation ends, then runs its callback. When detached, it recycles both bitmaps
 * and clears every reference it holds.
 */
package fr.pcsoft.wdjava.ui.transition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import fr.pcsoft.wdjava.core.utils.Callback;
import fr.pcsoft.wdjava.ui.activite.GestionnaireActivite;

/**
 * Résui affiché devant la zone d'affichage.<br>
 * En cas de besoin d'animation permet d'afficher la vue créée pour la tenue du processus au niveau visuel.<br>
 */
final class SnapshotTransitionView extends ImageSwitcher implements Animation.AnimationListener, ViewSwitcher.ViewFactory
{
	private static final String[] strings = {
			/* 0 **/decode(toChars("")),
			/* 1 **/decode(toChars("")) };

	/**
	 * l'ancienne vue (qui sera effacée)
	 */
	private BitmapDrawable  oldDrawable;
	/**
	 * la nouvelle vue (qui sera affichée)
	 */
	private BitmapDrawable  newDrawable;
	/**
	 * les bornes de la vue.
	 */
	private Rect            bounds;

	/**
	 * Callback associée
	 */
	private Callback<Void> callback;

	/**
	 * Constructeur.<br>
	 */
	protected SnapshotTransitionView()
	{
		// Uses the current activity as context, which lets onAnimationEnd reach that activity's
		// WindowManager through getContext().
		super(GestionnaireActivite.getActiviteCourante());
	}

	/**
	 * A one-character input is first XORed with the same key that the default case of decode uses.
	 */
	private static char[] toChars(String _sValue) {
		final char[] chars = _sValue.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x5a;
		}
		return chars;
	}

	/**
	 * Rewrites the array in place, XORing each char with one of five keys chosen by its index
	 * modulo 5. The result is then interned so equal texts share one instance.
	 */
	private static String decode(char[] chars)
	{
		for(int iBcl=0,iLength=chars.length;iLength>iBcl;iBcl++)
		{
			char c = chars[iBcl];
			switch (iBcl % 5) {
				case 0:
					c ^= 0x66;
					break;
				case 1:
					c ^= 0x28;
					break;
				case 2:
					c ^= 0x0e;
					break;
				case 3:
					c ^= 0x6d;
					break;
				default:
					c ^= 0x5a;
					break;
			}
			chars[iBcl] = c;
		}
		return new String(chars).intern();
	}

  /* (non-Javadoc)
   * @see android.widget.ViewSwitcher.ViewFactory#makeView()
   */
  @Override
  public View makeView() {
    // The switcher calls this for each child it needs. The image is centered without scaling and
    // the view fills the whole switcher.
    ImageView view = new ImageView(GestionnaireActivite.getActiviteCourante());
    view.setScaleType(ImageView.ScaleType.CENTER);
    view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    return view;
  }

  /* (non-Javadoc)
   * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
   */
  @Override
  public void onAnimationEnd(Animation animation) {
    final Context oCtx = this.getContext();
    // The view is removed only when its context is an Activity that returns a WindowManager. The
    // callback runs either way.
    if (oCtx != null && oCtx instanceof Activity)
    {
      final WindowManager windowManager = ((Activity) oCtx).getWindowManager();
      if (windowManager != null)
      {
        windowManager.removeView(this);
      }
    }
    if(callback != null) {
      callback.execute();
    }
  }

  /* (non-Javadoc)
   * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
   */
  @Override
  public void onAnimationRepeat(Animation animation) {
    // RIEN
  }

  /* (non-Javadoc)
   * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
   */
  @Override
  public void onAnimationStart(Animation animation) {
    // RIEN
  }

  /* (non-Javadoc)
   * @see android.view.ViewGroup#onDetachedFromWindow()
   */
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Each bitmap is recycled unless it already is, and every field is cleared. A detached view
    // therefore keeps no bitmap memory, and its callback can no longer run.
    if(oldDrawable != null)
    {
      Bitmap pBmp = oldDrawable.getBitmap();
      if(!pBmp.isRecycled())
      {
        pBmp.recycle();
      }
      oldDrawable = null;
    }
    if(newDrawable != null)
    {
      Bitmap pBmp = newDrawable.getBitmap();
      if(!pBmp.isRecycled())
      {
        pBmp.recycle();
      }
      newDrawable = null;
    }
    bounds = null;
    callback = null;
  }

}
