/*
 * Routes calls on the form's ModuleMethod objects to the owning Screen30 instance, choosing the
 * target by the method's selector number. For each arity a matchN method checks the arguments and
 * records them in a CallContext, and the applyN method of the same arity performs the call.
 * Selectors this frame does not know fall through to ModuleBody. The selector numbers are the ones
 * Screen30's constructor passes when it creates each ModuleMethod, so both sides must change
 * together. The owner field must be set before any call, and the constructor does this right after
 * creating the frame.
 */
package io.zaldatec.aawistelecom55055.ubqari;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Extends ModuleBody so that every default branch can hand an unknown selector to the base class
 * implementation of the same arity.
 */
public class Screen30$frame extends ModuleBody {
	/**
	 * The form that every selector forwards to. It stays null until Screen30's constructor assigns
	 * it, so a call made before that fails with NullPointerException.
	 */
	Screen30 owner;
	/**
	 * Dispatches one-argument calls. Every exception, checked or not, passes through rethrow, so
	 * it leaves unchanged even though the method declares none. Targets that return void give
	 * Values.empty, the runtime's no-value result.
	 */
	@Override
	public Object apply1(ModuleMethod method, Object arg1) {
		try {
			switch (method.selector) {
				// Selectors 1, 2, 11, 12 and 13 accept any object, so no cast is needed before
				// forwarding.
				case 1:
					return owner.getSimpleName(arg1);
				case 2:
					owner.androidLogForm(arg1);
					return Values.empty;
				case 11:
					owner.addToFormDoAfterCreation(arg1);
					return Values.empty;
				case 12:
					owner.sendError(arg1);
					return Values.empty;
				case 13:
					owner.processException(arg1);
					return Values.empty;
				// Selector 4 with one argument uses the overload that defaults to Boolean.FALSE
				// when the symbol is unbound. A non-Symbol argument becomes a WrongType naming the
				// Scheme procedure and argument position 1, although match1 rejects such a call
				// first.
				case 4:
					Symbol name;
					try {
						name = (Symbol) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
					}
					return owner.lookupInFormEnvironment(name);
				case 6:
					Symbol boundName;
					try {
						boundName = (Symbol) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "is-bound-in-form-environment", 1, arg1);
					}
					// The Java boolean is turned into the shared Boolean constants, because
					// callers compare results against Boolean.FALSE by identity.
					return owner.isBoundInFormEnvironment(boundName) ? Boolean.TRUE : Boolean.FALSE;
				default:
					return super.apply1(method, arg1);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Checks one-argument calls before apply1 runs. When it accepts a call, it stores the
	 * argument, the method and an argument count of 1 in the context and returns 0. The type
	 * checks here must mirror the casts in apply1.
	 */
	@Override
	public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
		switch (method.selector) {
			case 1:
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			case 2:
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			case 11:
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			case 12:
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			case 13:
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			// Only selectors 4 and 6 require a Symbol. A rejected argument leaves the context
			// untouched.
			case 4:
				if (arg1 instanceof Symbol) {
					ctx.value1 = arg1;
					ctx.proc = method;
					ctx.pc = 1;
					return 0;
				} else {
					// A negative result means rejection. The codes in this file differ according
					// to the position of the argument that failed.
					return -786431;
				}
			case 6:
				if (arg1 instanceof Symbol) {
					ctx.value1 = arg1;
					ctx.proc = method;
					ctx.pc = 1;
					return 0;
				} else {
					return -786431;
				}
			default:
				return super.match1(method, arg1, ctx);
		}
	}

	/**
	 * Dispatches two-argument calls. Here selector 4 is the lookup with an explicit default:
	 * looking up an unbound name with default 0 returns 0.
	 */
	@Override
	public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
		try {
			switch (method.selector) {
				case 16:
					return owner.lookupHandler(arg1, arg2);
				case 10:
					owner.addToGlobalVars(arg1, arg2);
					return Values.empty;
				case 8:
					owner.addToEvents(arg1, arg2);
					return Values.empty;
				// Selectors 7, 4 and 3 take a Symbol as the first argument. The second argument is
				// passed through untouched.
				case 7:
					Symbol varName;
					try {
						varName = (Symbol) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "add-to-global-var-environment", 1, arg1);
					}
					owner.addToGlobalVarEnvironment(varName, arg2);
					return Values.empty;
				case 4:
					Symbol name;
					try {
						name = (Symbol) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
					}
					return owner.lookupInFormEnvironment(name, arg2);
				case 3:
					Symbol newName;
					try {
						newName = (Symbol) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "add-to-form-environment", 1, arg1);
					}
					owner.addToFormEnvironment(newName, arg2);
					return Values.empty;
				default:
					return super.apply2(method, arg1, arg2);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Mirrors apply2. It stores both arguments with a count of 2 and type-checks the first
	 * argument only where apply2 casts it.
	 */
	@Override
	public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
		switch (method.selector) {
			case 16:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = method;
				ctx.pc = 2;
				return 0;
			case 10:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = method;
				ctx.pc = 2;
				return 0;
			case 8:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = method;
				ctx.pc = 2;
				return 0;
			case 7:
				if (arg1 instanceof Symbol) {
					ctx.value1 = arg1;
					ctx.value2 = arg2;
					ctx.proc = method;
					ctx.pc = 2;
					return 0;
				} else {
					return -786431;
				}
			case 4:
				if (arg1 instanceof Symbol) {
					ctx.value1 = arg1;
					ctx.value2 = arg2;
					ctx.proc = method;
					ctx.pc = 2;
					return 0;
				} else {
					return -786431;
				}
			case 3:
				if (arg1 instanceof Symbol) {
					ctx.value1 = arg1;
					ctx.value2 = arg2;
					ctx.proc = method;
					ctx.pc = 2;
					return 0;
				} else {
					return -786431;
				}
			default:
				return super.match2(method, arg1, arg2, ctx);
		}
	}

	/**
	 * Dispatches four-argument calls: component registration and the two event entry points that
	 * the framework calls on the form.
	 */
	@Override
	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
		try {
			switch (method.selector) {
				// Selector 9 queues a component description. Its arguments are not checked,
				// because addToComponents stores them as plain objects.
				case 9:
					owner.addToComponents(arg1, arg2, arg3, arg4);
					return Values.empty;
				// Each argument is cast in order, and a failure names dispatchEvent with the
				// failing position. The first bad argument is therefore the one reported.
				case 14:
					Component componentObject;
					try {
						componentObject = (Component) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchEvent", 1, arg1);
					}
					String registeredComponentName;
					try {
						registeredComponentName = (String) arg2;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchEvent", 2, arg2);
					}
					String eventName;
					try {
						eventName = (String) arg3;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchEvent", 3, arg3);
					}
					Object[] args;
					try {
						args = (Object[]) arg4;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchEvent", 4, arg4);
					}
					return owner.dispatchEvent(componentObject, registeredComponentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
				case 15:
					Component genericComponent;
					try {
						genericComponent = (Component) arg1;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchGenericEvent", 1, arg1);
					}
					String genericEventName;
					try {
						genericEventName = (String) arg2;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchGenericEvent", 2, arg2);
					}
					// Follows Scheme truthiness: any value other than Boolean.FALSE, including
					// null, counts as true. For that reason this argument is never cast.
					boolean notAlreadyHandled = arg3 != Boolean.FALSE;
					Object[] genericArgs;
					try {
						genericArgs = (Object[]) arg4;
					} catch (ClassCastException ex) {
						throw new WrongType(ex, "dispatchGenericEvent", 4, arg4);
					}
					owner.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
					return Values.empty;
				default:
					return super.apply4(method, arg1, arg2, arg3, arg4);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Validates four-argument calls in argument order and returns at the first mismatch. The
	 * context may therefore already hold earlier arguments when a call is rejected.
	 */
	@Override
	public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
		switch (method.selector) {
			case 9:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.value3 = arg3;
				ctx.value4 = arg4;
				ctx.proc = method;
				ctx.pc = 4;
				return 0;
			case 14:
				if (arg1 instanceof Component) {
					ctx.value1 = arg1;
					if (arg2 instanceof String) {
						ctx.value2 = arg2;
						if (arg3 instanceof String) {
							ctx.value3 = arg3;
							if (arg4 instanceof Object[]) {
								ctx.value4 = arg4;
								ctx.proc = method;
								ctx.pc = 4;
								return 0;
							} else {
								return -786428;
							}
						} else {
							return -786429;
						}
					} else {
						return -786430;
					}
				} else {
					return -786431;
				}
			case 15:
				if (arg1 instanceof Component) {
					ctx.value1 = arg1;
					if (arg2 instanceof String) {
						ctx.value2 = arg2;
						// The third argument is taken as it is, matching the truthiness test in
						// apply4.
						ctx.value3 = arg3;
						if (arg4 instanceof Object[]) {
							ctx.value4 = arg4;
							ctx.proc = method;
							ctx.pc = 4;
							return 0;
						} else {
							return -786428;
						}
					} else {
						return -786430;
					}
				} else {
					return -786431;
				}
			default:
				return super.match4(method, arg1, arg2, arg3, arg4, ctx);
		}
	}

	/**
	 * Dispatches zero-argument calls for the form's property thunks and event handlers. Static
	 * targets need no owner, while owner targets run on the form instance. Unlike the other apply
	 * methods, this one declares Throwable and does not wrap exceptions.
	 */
	@Override
	public Object apply0(ModuleMethod method) throws Throwable {
		switch (method.selector) {
			case 31:
				return Screen30.unityAdsSetup();
			case 30:
				return Screen30.unityAdsSetupRepl();
			case 29:
				return owner.StartApp_Interstitial1$OnReceiveAd();
			case 28:
				return Screen30.startAppInterstitialAppId();
			case 27:
				return Screen30.startAppInterstitialAppIdRepl();
			case 26:
				return owner.StartApp_Banner2$OnReceiveAd();
			case 25:
				return Screen30.startAppBannerAppId();
			case 24:
				return Screen30.startAppBannerAppIdRepl();
			case 23:
				return Screen30.webViewerHomeUrl();
			case 22:
				return Screen30.webViewerHomeUrlRepl();
			case 21:
				return owner.Screen30$BackPressed();
			case 20:
				return owner.Screen30$Initialize();
			case 19:
				return Screen30.setFormProperties();
			// Selector 18 runs the form's $define, which builds all components, and returns no
			// value.
			case 18:
				owner.$define();
				return Values.empty;
			case 17:
				return Screen30.nullValue();
			default:
				return super.apply0(method);
		}
	}

	/**
	 * There is nothing to check with zero arguments, so each known selector is accepted with a
	 * count of 0.
	 */
	@Override
	public int match0(ModuleMethod method, CallContext ctx) {
		switch (method.selector) {
			case 31:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 30:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 29:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 28:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 27:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 26:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 25:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 24:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 23:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 22:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 21:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 20:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 19:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 18:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			case 17:
				ctx.proc = method;
				ctx.pc = 0;
				return 0;
			default:
				return super.match0(method, ctx);
		}
	}

	/**
	 * Only selector 32, the ad-closed handler, takes three arguments.
	 */
	@Override
	public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
		if (method.selector == 32) {
			return owner.Unity_Ads_Interstitial1$AdClosed(arg1, arg2, arg3);
		}
		return super.apply3(method, arg1, arg2, arg3);
	}

	@Override
	public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext ctx) {
		if (method.selector == 32) {
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.value3 = arg3;
			ctx.proc = method;
			ctx.pc = 3;
			return 0;
		}
		return super.match3(method, arg1, arg2, arg3, ctx);
	}

	/**
	 * Throws any Throwable without declaring it. The cast to T is unchecked, so the original
	 * exception escapes as it is. The RuntimeException return type lets callers write throw
	 * rethrow(x), which the compiler accepts as ending the path.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
