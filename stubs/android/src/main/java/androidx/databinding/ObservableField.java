// Stand-in for androidx.databinding.ObservableField of the data-binding runtime (not served): one
// value that tells its callbacks (field id 0, BR._all) when it is replaced.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

  private T mValue;

  public ObservableField() {
  }

  public ObservableField(T value) {
    mValue = value;
  }

  public T get() {
    return mValue;
  }

  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
